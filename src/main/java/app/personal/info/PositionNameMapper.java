/*
 * Maps personal info to the position name shown on screen, substituting the no-value string from
 * app resources when the info is null or the name is null or empty.
 */
package app.personal.info;

import android.app.Application;
import android.text.TextUtils;

import androidx.arch.core.util.Function;

import com.cyvofen.magictutor.personal.R;
import com.cyvofen.platform.api.model.PersonalInfo;

public final class PositionNameMapper implements Function<PersonalInfo, String> {

    public final Application app;

    public PositionNameMapper(Application app) {
        this.app = app;
    }

    @Override
    public final String apply(PersonalInfo info) {
        String nonNull = null;
        if (info != null) {
            String position = info.getPositionName();
            // Null and empty names both collapse to null here, so a single fallback branch below
            // covers them.
            nonNull = position != null && !TextUtils.isEmpty(position) ? position : null;
        }
        if (nonNull == null) {
            nonNull = app.getString(R.string.personal_info_page_no_value);
        }

        return nonNull;
    }

}
