/*
 * Gathers screen state from StyleCenter colors and DataMapper streams and turns it into LiveData
 * for a view. The view must call init with its lifecycle owner before secondaryContentColor
 * changes from transparent. The two SingleLiveEvent signals follow a raise-then-reset cycle: the
 * view calls the post methods, reacts once, then calls the matching reset method.
 * mapBoxSelectedInfo merges two DataMapper streams into a single (fetching, selection) pair.
 */
package com.dalnevan.appPattern.viewmodels

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dalnevan.common.commonErrorView.CommonErrorStyle
import com.dalnevan.common.viewmodel.BaseViewModel
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.dataMapper.livedata.SingleLiveEvent
import com.dalnevan.dataMapper.livedata.asLiveDataNoReExecuted
import com.dalnevan.style_center.StyleCenter
import com.dalnevan.style_center.helpers.StyleMutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class AppPatternViewModel : BaseViewModel() {
    /**
     * Stays transparent until init relays the first StyleCenter color.
     */
    private val secondaryContentColorData = MutableLiveData<Int>(Color.TRANSPARENT)
    val secondaryContentColor: LiveData<Int> = secondaryContentColorData

    // 是否有填寫過醫療問診
    val listenCompletedAnswerMedical = DataMapper.getInstance().lotteryAction().isAnswerMedicalInterview().asLiveData()

    var isUseMapBox: Boolean? = null

    private var _initAnswerMedicalDialog = SingleLiveEvent<Boolean>()
    val initAnswerMedicalDialog: SingleLiveEvent<Boolean> get() = _initAnswerMedicalDialog

    val showMI10MedicalInterviewDialog = DataMapper.getInstance().listen().listenMedicalInterviewShowAnswerStatusChange()

    private var _recheckShowAnswerMedicalDialog = SingleLiveEvent<Boolean>()
    val recheckShowAnswerMedicalDialog: SingleLiveEvent<Boolean> get() = _recheckShowAnswerMedicalDialog

    val commonErrorViewStyleLiveData  = MutableLiveData<CommonErrorStyle>().apply {
        value = CommonErrorStyle.defaultInit()
    }

    val headerColor = StyleCenter.getInstance().listen().color().header()
    val baseColor = StyleCenter.getInstance().listen().color().base()
    val baseLine = StyleCenter.getInstance().listen().color().baseLine()

    /**
     * Posts only when the current value is not already true, so a pending signal is not raised
     * again. postValue is asynchronous, so the value read here lags until the posted value is
     * applied.
     */
    fun initAnswerMedicalInterview() {
        if (_initAnswerMedicalDialog.value != true) {
            _initAnswerMedicalDialog.postValue(true)
        }
    }
    /**
     * Uses a direct assignment rather than postValue, so it takes effect at once and must run on
     * the main thread.
     */
    fun resetInitAnswerMedicalInterview() {
        _initAnswerMedicalDialog.value = false
    }

    fun updateRecheckShowAnswerMedicalDialogStatus(recheck:Boolean) {
        _recheckShowAnswerMedicalDialog.postValue(recheck)
    }

    fun resetRecheckShowAnswerMedicalDialogStatus() {
        _recheckShowAnswerMedicalDialog.value = false
    }

    /**
     * The observer is tied to lifecycleOwner and stops receiving colors once that owner is
     * destroyed. Each call adds another observer.
     */
    fun init(lifecycleOwner: LifecycleOwner) {
        StyleCenter.getInstance().listen().color().secondaryContent().observe(lifecycleOwner, object :
            Observer<Int> {
            override fun onChanged(color: Int) {
               secondaryContentColorData.postValue(color)
            }
        })

    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Runs in viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
     */
    fun getNewsSequence(context: Context?, festivalId: String) {
        this.viewModelScope.launch { fetchNewsSequence(festivalId, context) }
    }

    fun updateCurrentServerTime() {
        this.viewModelScope.launch {
            fetchCurrentServerTime()
        }
    }

    /**
     * Collected in viewModelScope, so collection ends with the ViewModel.
     */
    val mapBoxSelectedInfo: LiveData<Pair<Boolean, Int>> =
        mapBoxSelectedInfoFlow.asLiveDataNoReExecuted(viewModelScope)

    // 合併 MapBox 選擇狀態與活動讀取狀態，輸出 (讀取中, 選擇值)
    private val mapBoxSelectedInfoFlow: Flow<Pair<Boolean, Int>>
        get() = flow {
            val festivalFetching = DataMapper.getInstance().listen().festivalFetching().asFlow()
            val mapBoxSelected = DataMapper.getInstance().listen().mapBoxSelected().asFlow()
            mapBoxSelected.combine(festivalFetching) { selected: Int, isFetching: Boolean ->
                this.emit(Pair(first = isFetching, second = selected))
            }.collect { }
        }.flowOn(Dispatchers.IO)

}
