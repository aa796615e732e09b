package com.dalnevan.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalnevan.app.styleManager.config.appConfig.Festival2022Config
import com.dalnevan.style_center.ConfigCenter
import com.dalnevan.style_center.StyleCenter
import com.dalnevan.dataMapper.DataMapper

/** The launcher activity: the host whose main frame shows the screens ("comps"). */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The festival's look, set (main thread) before any comp, even a restored one, reads it.
        val fesConfig = Festival2022Config(this)
        val hoConfig = fesConfig.getHoConfig()
        val settingConfig = fesConfig.getSettingConfig()
        ConfigCenter.getInstance().applyConfig(hoConfig, settingConfig)
        StyleCenter.getInstance().applyConfig(hoConfig, settingConfig)
        super.onCreate(savedInstanceState)
        DataMapper.init(applicationContext)
        setContentView(R.layout.activity_main)
    }
}
