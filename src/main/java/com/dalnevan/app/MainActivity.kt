package com.dalnevan.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The launcher activity: the host whose main frame shows the screens ("comps"). */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
