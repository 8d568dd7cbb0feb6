/*
 * Handles a tap on a city row: finds the city at the holder's position, sends its code and name to
 * the user manager, sets the view model's loading flag around the request, reports failures
 * through handleError and observes the result as LiveData with UpdateSuccessObserver.
 */
package app.personal.city

import android.view.View
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.common.ext.handleError
import com.cyvofen.magicacademy.personal.position.CityChooserActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CityItemClickListener(@JvmField val holder: CityChooserActivity.CityViewHolder) : (View) -> Unit {
    override fun invoke(v: View) {
        val viewModel = holder.activity.getCityViewModel()
        // getOrNull yields null for a position outside the list, such as -1 while the holder is
        // unbound, so the tap is then ignored.
        val info = holder.activity.citiesResult.second.getOrNull(holder.adapterPosition)
        if (info != null) {
            viewModel.userManager.updatePosition(info.positionCode, info.name)
                .onStart { viewModel.loading.postValue(true) }
                .catch {
                    viewModel.loading.postValue(false)
                    viewModel.handleError(it)
                }
                .onCompletion { viewModel.loading.postValue(false) }
                .asLiveData(viewModel.viewModelScope.coroutineContext)
                .observe(holder.activity, UpdateSuccessObserver(this))
        }
    }
}
