/*
 * Maps personal info to its birthday value, giving 0 for null info, which BirthdayObserver shows
 * as the no-value text.
 */
package app.personal.info;

import androidx.arch.core.util.Function;

import com.cyvofen.platform.api.model.PersonalInfo;

public final class BirthdayMapper implements Function<PersonalInfo, Long> {

    public BirthdayMapper() {
    }

    @Override
    public final Long apply(PersonalInfo info) {
        return info != null ? info.getBirthday() : 0L;
    }

}
