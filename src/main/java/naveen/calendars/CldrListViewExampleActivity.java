/*
 * Shows a fixed list of language labels. Tapping one fades its row out over 50 ms, then saves the
 * label under "item" and its index under "position" in the default shared preferences. It then
 * starts CldrDemo0 and finishes this activity. The inner adapter maps each label to its index so
 * that row ids stay stable.
 */
package naveen.calendars;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import naveen.TouchMeLoveYou.R;

public class CldrListViewExampleActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cldractivity_listviewexampleactivity);

        ListView listView = findViewById(R.id.listview);
        // Order matters because the stored position is the index in this array; tapping the first
        // entry stores position 0 with its full label.
        String[] values = new String[] {
                "English" ,
                "India हिंदी Hindi",
                "India తెలుగు Telugu",
                "India தமிழ் Tamil",
                "India \u0915\u0928\u094d\u0928\u0921\u093c Kannada",
                "India മലയാളം Malayalam",
                "India \u0b13\u0b21\u0b3f\u0b06 Odia",
                "India اردو Urdu",
                "India मराठी Marathi",
                "India ગુજરાતી Gujarati",
                "India ਪੰਜਾਬੀ Punjabi",
                "India বাংলা Bangla",
                "Arabic عربى",
                "Srilanka සිංහල Sinhala",
                "Brazil Português Portuguese",
                "Russia русский Russian",
                "Mexico Española Spanish",
                "Thailand ไทย Thai",
                "Vietnam Ti\u1ebfng Vi\u1ec7t Vietnamese",
                "Philippines Pilipino",
                "Japanese 日本人 Japanese",
                "Germany Deutsche German",
                "Turkey Türk Turkish",
                "Iran فارسی Persian",
                "Malaysia Singapore Melay",
                "Africa Afrikaan",
                "China 中文 Chinese"
        };
        // The adapter receives this List and also reads it once to build its label-to-index map.
        final ArrayList<String> list = new ArrayList<>();
        for (String value : values) {
            list.add(value);
        }
        final LanguageAdapter adapter = new LanguageAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, final long id) {
                final String item = (String) parent.getItemAtPosition(position);
                // The fade runs first; preferences are written and the next screen started only in
                // withEndAction, after the 50 ms animation ends.
                view.animate().setDuration(50).alpha(0).withEndAction(new Runnable() {
                    @Override
                    public final void run() {
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("item", item);
                        editor.putInt("position", position);
                        // commit writes synchronously, so both values are stored before CldrDemo0
                        // starts and this activity finishes.
                        editor.commit();
                        startActivity(new Intent(CldrListViewExampleActivity.this, CldrDemo0.class));
                        // Finishing removes the list from the back stack, so going back from
                        // CldrDemo0 does not return here.
                        finish();
                    }
                });
            }
        });
    }

    /**
     * ArrayAdapter over the labels that reports stable ids, each label's id being its index in the
     * list given to the constructor.
     */
    public final class LanguageAdapter extends ArrayAdapter<String> {

        /**
         * Filled once in the constructor; if a label appeared twice, its later index would
         * overwrite the earlier one.
         */
        public HashMap<String, Integer> positionById = new HashMap<String, Integer>();

        public LanguageAdapter(Context context, List<String> objects) {
            super(context, android.R.layout.simple_list_item_1, objects);
            for (int i = 0; i < objects.size(); i++)
                positionById.put(objects.get(i), i);
        }

        @Override
        public final long getItemId(int position) {
            String item = getItem(position);
            // The id is looked up by label, so with the distinct labels above it equals the
            // position: position 5 returns 5.
            return positionById.get(item);
        }

        @Override
        public final boolean hasStableIds() {
            // Declaring ids stable is consistent with the map, since each id is tied to its label
            // rather than to its row.
            return true;
        }

    }
}
