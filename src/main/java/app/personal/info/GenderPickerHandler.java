package app.personal.info;

import app.dialog.picker.GenderPickerListener;

import com.cyvofen.magicacademy.personal.PersonalInfoActivity;
import com.cyvofen.magicacademy.personal.PersonalInfoVM;
import com.cyvofen.platform.api.model.Gender;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt__EmittersKt$onCompletion$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1;

public final class GenderPickerHandler implements GenderPickerListener {

    public final PersonalInfoActivity activity;

    public GenderPickerHandler(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGenderSelected(int which) {
        PersonalInfoVM vm = activity.getViewModel();
        // The picker index is shifted by one before lookup, so index 0 asks Gender for code 1.
        Gender gender = Gender.Companion.of(which + 1);
        Flow<Object> update = vm.getRepository().updateSex(gender);
        // Order matters: the start action runs before the update, the catch covers errors from
        // both, and completion runs after the catch whether the update succeeded or failed.
        FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1 started =
                new FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1(update, new UpdateSexStartAction(vm, null));
        FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1 caught =
                new FlowKt__ErrorsKt$catch$$inlined$unsafeFlow$1(started, new UpdateSexCatchAction(vm, null));
        // run the update in the view model's scope
        f1.o.a0.b.q2.l.g2.c.G0(
                new FlowKt__EmittersKt$onCompletion$$inlined$unsafeFlow$1(caught, new UpdateSexCompletionAction(vm, null)),
                ViewModelKt.getViewModelScope(vm));
    }
}
