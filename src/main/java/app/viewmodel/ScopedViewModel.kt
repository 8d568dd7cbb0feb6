package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent

/**
 * A base AndroidViewModel that can look up Koin dependencies and has a shared loading LiveData for
 * subclasses to set.
 */
open class ScopedViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
	
	val loading = MutableLiveData<Boolean>()
	
}
