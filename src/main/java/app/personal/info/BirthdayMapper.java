package app.personal.info;

import androidx.arch.core.util.Function;

import com.cyvofen.platform.api.model.PersonalInfo;

public final class BirthdayMapper<I, O> implements Function {

    public BirthdayMapper() {
    }

    @Override
    public final Object apply(Object t) {
        PersonalInfo info = (PersonalInfo) t;
        // Missing info maps to 0, which BirthdayObserver shows as unset.
        return info != null ? info.getBirthday() : 0L;
    }

}
