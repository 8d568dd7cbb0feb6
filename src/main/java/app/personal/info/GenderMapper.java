/*
 * Maps personal info to its gender, falling back to Gender.UNKNOWN when either the info or its
 * gender is null, so observers get a non-null value.
 */
package app.personal.info;

import androidx.arch.core.util.Function;

import com.cyvofen.platform.api.model.Gender;
import com.cyvofen.platform.api.model.PersonalInfo;

public final class GenderMapper implements Function<PersonalInfo, Gender> {

    public GenderMapper() {
    }

    @Override
    public final Gender apply(PersonalInfo info) {
        if (info != null) {
            Gender gender = info.getGender();
            if (gender != null) {
                return gender;
            }
        }
        return Gender.UNKNOWN;
    }

}
