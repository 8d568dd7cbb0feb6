/*
 * Shows the learning page in a web view. Once its view exists, it fetches the learning URL from
 * the injected domain service and puts a web fragment carrying it into the layout's container.
 */
package com.cyvofen.magicacademy.home.ui.learning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.home.binding.FragmentHomeBinding
import com.cyvofen.platform.api.IDomainService
import com.cyvofen.platform.service.webcontainer.BczWebFragment
import org.koin.android.ext.android.inject

class LearningFragment : Fragment() {
    /**
     * Inflated once and reused, so the inflater passed in goes unused.
     */
    private val bindingLazy = lazy {
        FragmentHomeBinding.inflate(LayoutInflater.from(context))
    }

    private val binding by bindingLazy

    private val domainServiceLazy = inject<IDomainService>()

    private val domainService by domainServiceLazy

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        childFragmentManager.findFragmentById(binding.fragmentContainer.id)?.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(childFragmentManager.beginTransaction()) {
            val url = domainService.getUrl(IDomainService.URL.LEARNING_PAGE)
            val fragment = BczWebFragment()
            val arguments = Bundle().apply {
                putString("web_url", url)
            }
            fragment.arguments = arguments
            // Replace drops whatever is already in the container, so a recreated view holds one
            // web page, and allowing state loss keeps the commit from throwing after state is
            // saved.
            replace(binding.fragmentContainer.id, fragment)
            commitAllowingStateLoss()
        }
    }
}
