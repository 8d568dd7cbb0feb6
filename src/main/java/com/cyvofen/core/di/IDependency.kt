/*
 * Declares the Application init hook and create, start and stop callbacks for an ARouter provider.
 */
package com.cyvofen.core.di

import android.app.Application

import com.alibaba.android.arouter.facade.template.IProvider

interface IDependency: IProvider {
  fun init(application: Application?)
  fun onCreate()
  fun onStart()
  fun onStop()

}
