package naveen.TouchMeLoveYou;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Copies the edit field of the Hindi editor's text dialog into its preview after every change.
 */
public final class OnInputWatcher implements TextWatcher {
    public final ClrngHindiFrbgSimpleActivity activity;
    public final EditText text;

    public OnInputWatcher(ClrngHindiFrbgSimpleActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable e) {
        activity.textPreview.setText(text.getText().toString());
    }
}
