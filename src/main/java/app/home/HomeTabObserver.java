package app.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.home.HomeActivity;
import com.cyvofen.magicacademy.homepage.R;

import app.home.binding.HomeNavigationBinding;

import java.util.List;

public final class HomeTabObserver implements Observer {
    public final HomeActivity activity;

    public HomeTabObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The value must be an Integer tab index; null throws on unboxing. It indexes both
        // fragments and addedPositions, so it must be within the fragments list.
        int it = (Integer) value;
        HomeNavigationBinding binding = this.activity.binding;
        binding.bottomNavigation.setCurrentItem(it, false);
        HomeActivity homeActivity = this.activity;
        int containerId = R.id.content;
        int position = it;
        // Hide the current tab, then add the target fragment the first time or show it again
        FragmentTransaction transaction = homeActivity.getSupportFragmentManager().beginTransaction();
        List fragments = homeActivity.fragments;
        transaction.hide((Fragment) fragments.get(homeActivity.currentPosition));
        // A fragment is added only when neither its tag nor its flag is present. Adding the same
        // fragment instance a second time makes FragmentManager throw.
        if (homeActivity.getSupportFragmentManager().findFragmentByTag(String.valueOf(position)) == null
                && !homeActivity.addedPositions.get(position)) {
            transaction.add(containerId, (Fragment) homeActivity.fragments.get(position), String.valueOf(position));
            homeActivity.addedPositions.put(position, true);
        } else {
            transaction.show((Fragment) homeActivity.fragments.get(position));
        }
        // Allowing state loss lets a tab switch commit after state is saved without throwing,
        // though that switch may not survive a restore.
        transaction.commitAllowingStateLoss();
        // This is set after the commit, so the next change hides the tab shown here.
        homeActivity.currentPosition = position;
    }
}
