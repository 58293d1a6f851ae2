/*
 * Final tutorial page that invites the user to create profiles. It inflates its own text layout
 * into the shared page's stub, writes a message with the profile count spelled out as a word, and
 * wires the create-profile button to the listener given by TutorialFragment.
 */
package tutorial;

import android.content.res.Resources;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import app.ui.NumberWords;

import com.alvavia.android.flowpanama.R;

final class IntroductionPage implements TutorialPage {

   private final OnClickListener createProfileListener;
   /**
    * Although named as a type, it holds a count: TutorialFragment passes remaining profiles plus
    * existing accounts.
    */
   private final int profileType;


   IntroductionPage(int profileType, OnClickListener createProfileListener) {
      this.profileType = profileType;
      this.createProfileListener = createProfileListener;
   }

   public final void bind(View view) {
      ViewStub stub = (ViewStub)view.findViewById(R.id.stub_text_layout);
      stub.setLayoutResource(R.layout.login_profile_introduction_tutorial);
      // A ViewStub inflates only once, which works here because the pager adapter inflates a fresh
      // page view for every bind.
      stub.inflate();
      Resources resources = view.getContext().getResources();
      int count = this.profileType;
      String countWord = NumberWords.getNumberWord(resources, count);
      TextView description = (TextView)view.findViewById(R.id.ProfilesDescription);
      Object[] formatArgs = new Object[]{countWord};
      // The number word is the single format argument of the message string.
      String message = resources.getString(R.string.login_profile_introduction_message, formatArgs);
      description.setText(message);
      ((Button)view.findViewById(R.id.CreateProfileButton)).setOnClickListener(this.createProfileListener);
   }
}
