/*
 * Shows the info screen for the sticker pack passed in the intent. It wires four buttons to that
 * pack's fields: one sends an email to the publisher, and three open the publisher's web page,
 * privacy policy and licence pages.
 */
package naveen.TouchMeLoveYou;

import android.os.Bundle;

/**
 * The pack publisher's email, website, privacy policy and licence.
 */
public class StickerPackInfoActivity extends BackPressAppCompatActivity {

    public static int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_info);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The pack must be in the intent under EXTRA_STICKER_PACK_DATA; without it pack is null
        // and the listener setup below throws.
        StickerPack pack = getIntent().getParcelableExtra(StickerPackDetailsActivity.EXTRA_STICKER_PACK_DATA);
        findViewById(R.id.send_email).setOnClickListener(new SendEmailClickListener(this, pack.publisherEmail));
        findViewById(R.id.view_webpage).setOnClickListener(new OpenUrlClickListener(this, pack.publisherWebsite));
        findViewById(R.id.privacy_policy).setOnClickListener(new OpenUrlClickListener(this, pack.privacyPolicyWebsite));
        findViewById(R.id.license_agreement).setOnClickListener(new OpenUrlClickListener(this, pack.licenseAgreementWebsite));
    }
}
