/*
 * Dialog button handler that opens a Play Store page based on which WhatsApp variants are
 * installed. It asks the fragment activity's package manager about the consumer and business
 * packages. It picks the developer page when both are present, or that app's page when only one
 * is. It passes the link to openPlayStoreLink, and does nothing when neither package is found.
 */
package naveen.TouchMeLoveYou;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

public final class WhatsAppStoreClickListener implements DialogInterface.OnClickListener {
    public final PromptDialogs.WhatsAppPromptFragment owner;
    public WhatsAppStoreClickListener(PromptDialogs.WhatsAppPromptFragment owner) { this.owner = owner; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Without getActivity() there is no package manager to query, so nothing happens.
        if (owner.getActivity() == null)
            return;
        boolean isWhatsAppInstalled, isWhatsAppBusinessInstalled;
        PackageManager manager = owner.getActivity().getPackageManager();
        isWhatsAppInstalled = PackageInstallChecker.isInstalled("com.whatsapp", manager);
        isWhatsAppBusinessInstalled = PackageInstallChecker.isInstalled("com.whatsapp.w4b", manager);
        String linkToGo;
        // The both-installed case is tested first so it wins over either single match.
        if (isWhatsAppInstalled && isWhatsAppBusinessInstalled)
            linkToGo = "https://play.google.com/store/apps/developer?id=WhatsApp+LLC";
        else if (isWhatsAppInstalled)
            linkToGo = "http://play.google.com/store/apps/details?id=com.whatsapp";
        else if (isWhatsAppBusinessInstalled)
            linkToGo = "http://play.google.com/store/apps/details?id=com.whatsapp.w4b";
        else
        {
            return;
        }
        owner.openPlayStoreLink(linkToGo);
    }
}
