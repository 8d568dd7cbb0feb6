/*
 * Switches the home screen between tab fragments when an observed position changes: it moves the
 * bottom navigation to that tab, hides the current fragment, then adds or shows the target
 * fragment in one transaction and records the new position. The value must be a non-null Integer;
 * null fails on unboxing and any other type fails the cast.
 */
package app.home;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.cyvofen.magicacademy.home.HomeActivity;
import com.cyvofen.magicacademy.homepage.R;

public final class HomeTabObserver implements Observer {
    public final HomeActivity activity;

    public HomeTabObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        int position = (Integer) value;
        this.activity.binding.bottomNavigation.setCurrentItem(position, false);
        HomeActivity homeActivity = this.activity;
        int containerId = R.id.content;
        // Hide the current tab, then add the target fragment the first time or show it again
        FragmentTransaction transaction = homeActivity.getSupportFragmentManager().beginTransaction();
        transaction.hide(homeActivity.fragments.get(homeActivity.currentPosition));
        // Tags are the position as text. addedPositions also guards against a second add, since a
        // just-committed add may not yet be found by tag; going from tab 0 to tab 2 the first time
        // adds tag "2" and marks 2, and later visits only show it.
        if (homeActivity.getSupportFragmentManager().findFragmentByTag(String.valueOf(position)) == null
                && !homeActivity.addedPositions.get(position)) {
            transaction.add(containerId, homeActivity.fragments.get(position), String.valueOf(position));
            homeActivity.addedPositions.put(position, true);
        } else {
            transaction.show(homeActivity.fragments.get(position));
        }
        transaction.commitAllowingStateLoss();
        homeActivity.currentPosition = position;
    }
}
