package com.dalnevan.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalnevan.dataMapper.DataMapper

/** The launcher activity: the host whose main frame shows the screens ("comps"). */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataMapper.init(applicationContext)
        setContentView(R.layout.activity_main)
    }
}
