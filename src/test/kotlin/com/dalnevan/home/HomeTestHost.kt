package com.dalnevan.home

import android.os.Bundle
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
