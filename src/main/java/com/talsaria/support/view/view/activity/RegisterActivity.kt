/*
 * Shows the register screen, whose sign-in link opens LoginActivity and finishes this activity, so
 * pressing back from login does not return here.
 */
package com.talsaria.support.view.view.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.talsaria.support.databinding.ActivityRegisterBinding

class RegisterActivity : AppCompatActivity() {
    private lateinit var activityRegisterBinding : ActivityRegisterBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityRegisterBinding= ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(activityRegisterBinding.root)
        activityRegisterBinding.tvSignIn.setOnClickListener {
            startActivity(Intent(this,LoginActivity::class.java))
            finish()
        }

        }
    }
