/*
 * Scoped view model for the city chooser. It holds the city DAO and the user manager that it
 * receives through its constructor.
 */
package app.personal.city;

import android.app.Application;

import com.cyvofen.platform.api.UserManager;

import app.auth.store.CityDao;
import app.viewmodel.ScopedViewModel;


public final class CityChooserViewModel extends ScopedViewModel {
    public final CityDao cityInfoDao;
    public final UserManager userManager;

    public CityChooserViewModel(Application application, CityDao cityDao, UserManager userManager) {
        super(application);
        this.cityInfoDao = cityDao;
        this.userManager = userManager;
    }
}
