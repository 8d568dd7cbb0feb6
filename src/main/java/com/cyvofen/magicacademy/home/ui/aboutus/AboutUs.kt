/*
 * Shows the about screen, reached through the router path below. It has a title bar whose back
 * button closes the activity, the app version, and three rows that each open the common web
 * container with an agreement URL from the domain service. All clicks are wired in onCreate before
 * the binding's root becomes the content view.
 */
package com.cyvofen.magicacademy.home.ui.aboutus

import android.os.Bundle
import android.view.LayoutInflater
import app.ext.click
import app.bootstrap.lifecycle.PackageUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvofen.magicacademy.homepage.R
import com.cyvofen.magicacademy.homepage.databinding.ActivityAboutUsBinding
import com.cyvofen.platform.api.IDomainService
import com.cyvofen.platform.base.PlatformActivity
import org.koin.android.ext.android.inject

@Route(path = "/mine/aboutus")
class AboutUs : PlatformActivity() {

    /**
     * Inflated on first access in onCreate, so listeners attach to the same view tree that
     * setContentView later shows.
     */
    private val binding by lazy {
        ActivityAboutUsBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Both are resolved from Koin only on first use, which happens inside the click handlers.
     */
    private val router by inject<ARouter>()

    private val domainService by inject<IDomainService>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.actionBar.title.setText(R.string.about_us)

        binding.actionBar.back.click {
            finish()
        }

        binding.version.setDescription("v ${PackageUtils.getVersionName(this)}")
        binding.user.click{
            router.build("/webcontainer/common").withString("web_url", domainService.getUrl(IDomainService.URL.PROTOCOL_USER)).navigation()
        }

        binding.userPrivate.click{
            router.build("/webcontainer/common").withString("web_url", domainService.getUrl(IDomainService.URL.PROTOCOL_PRIVATE)).navigation()
        }

        binding.child.click{
            router.build("/webcontainer/common").withString("web_url", domainService.getUrl(IDomainService.URL.PROTOCOL_CHILD)).navigation()
        }

        setContentView(binding.root)
    }
}
