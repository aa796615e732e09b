package com.dalnevan.home

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dalnevan.app.R
import com.dalnevan.app.styleManager.config.appConfig.Festival2022Config
import com.dalnevan.appPattern.IAppPatternAction
import com.dalnevan.appPattern.strategyManager.patternStrategy.HomeStrategy
import com.dalnevan.dataMapper.DataMapper
import com.dalnevan.home.views.HomeFragment
import com.dalnevan.protocol.base.COMP
import com.dalnevan.protocol.container.IContainer
import com.dalnevan.style_center.ConfigCenter
import com.dalnevan.style_center.StyleCenter
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf

/**
 * Hosts the Home comp as MainActivity does (HomeStrategy behind IContainer), with an
 * IAppPatternAction that records every host action HomeStrategy asks for.
 */
class HomeTestHost : AppCompatActivity(), IContainer {
    val actions = mutableListOf<String>()
    private val recorder = Proxy.newProxyInstance(
        IAppPatternAction::class.java.classLoader, arrayOf(IAppPatternAction::class.java)
    ) { _, method, args ->
        actions.add(method.name + "(" + (args?.joinToString(",") { if (it is Array<*>) it.toList().toString() else it.toString() } ?: "") + ")")
        when (method.returnType) {
            Int::class.javaPrimitiveType -> 0
            Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as IAppPatternAction
    private val homeStrategy = HomeStrategy(null, recorder, false)
    lateinit var home: HomeFragment

    override fun getCompListener(comp: COMP): Any? = if (comp == COMP.HOME) homeStrategy else null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        val fesConfig = Festival2022Config(this)
        ConfigCenter.getInstance().applyConfig(fesConfig.getHoConfig(), fesConfig.getSettingConfig())
        StyleCenter.getInstance().applyConfig(fesConfig.getHoConfig(), fesConfig.getSettingConfig())
        super.onCreate(savedInstanceState)
        DataMapper.init(applicationContext)
        setContentView(FrameLayout(this).apply { id = R.id.main_frame })
        home = HomeFragment.newInstance()
        supportFragmentManager.beginTransaction().add(R.id.main_frame, home).commitNow()
    }
}

/** Runs the main looper until the festival file is read, then a little more. */
internal fun settle() {
    val deadline = System.currentTimeMillis() + 10_000
    do {
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    } while (DataMapper.getInstance().listen().festivalFetching().value != false && System.currentTimeMillis() < deadline)
    repeat(5) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The texts on screen below view, in order. */
internal fun texts(view: View): List<String> {
    if (view.visibility != View.VISIBLE) return emptyList()
    val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
    return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
}
