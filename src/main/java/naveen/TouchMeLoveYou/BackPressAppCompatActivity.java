/*
 * Makes the toolbar Up arrow act exactly like a Back press for every subclass.
 */
package naveen.TouchMeLoveYou;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BackPressAppCompatActivity extends AppCompatActivity {
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
