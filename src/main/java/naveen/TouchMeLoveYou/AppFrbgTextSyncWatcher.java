/*
 * Mirrors the contents of an EditText into the activity's textPreview as the user types.
 */
package naveen.TouchMeLoveYou;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class AppFrbgTextSyncWatcher implements TextWatcher {
    public final TBDGestureImageActivity activity;
    public final EditText text;

    public AppFrbgTextSyncWatcher(TBDGestureImageActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable arg0) {
        String h = text.getText().toString();
        activity.textPreview.setText(h);
    }
}
