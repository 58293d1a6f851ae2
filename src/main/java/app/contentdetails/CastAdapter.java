/*
 * List adapter for cast members. Each row shows an avatar loaded through BitmapService and one
 * text with the first and last name, followed by the role on a second line when there is one. Rows
 * are inflated only when no recycled view is offered, and item ids are simply positions.
 */
package app.contentdetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvavia.android.flowpanama.R;
import com.alvavia.mintui.application.bitmapservice.BitmapService;

import app.image.TaggedPlaceholderImageViewTarget;
import app.model2.CastMember;
import app.model2.PersonImage;

final class CastAdapter extends BaseAdapter {
    private final BitmapService bitmapService;
    private final CastMember[] people;
    
    public CastAdapter(BitmapService bitmapService, CastMember[] people) {
        this.bitmapService = bitmapService;
        this.people = people;
    }
    
    @Override public final int getCount() {
        return people.length;
    }

    @Override public final Object getItem(int position) {
        return people[position];
    }

    @Override public final long getItemId(int position) {
        return position;
    }

    @Override public final View getView(int position, View convertView, ViewGroup parent) {
        CastMember person = people[position];
        // attachToRoot is false because the list itself adds the returned row.
        if (convertView == null) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.content_details_item_cast_and_crew_item, parent, false);
        }
        
        View view = convertView;
        ImageView personImage = (ImageView)view.findViewById(R.id.Image);
        ViewGroup.LayoutParams lp = personImage.getLayoutParams();
        // A new PersonImage keyed by the member id is both the load request and the tag given to
        // the target, which shows the img_avatar placeholder until the image arrives.
        PersonImage image = new PersonImage(person.id);
        TaggedPlaceholderImageViewTarget target =
            new TaggedPlaceholderImageViewTarget(personImage, R.drawable.img_avatar, image);
        // The requested size comes from the ImageView's layout params, not from its measured size.
        bitmapService.load(image, lp.width, lp.height, target);
        
        TextView nameRole = (TextView)view.findViewById(R.id.NameRole);
        // For example, firstName "Ana", lastName "Ruiz" and role "Director" give "Ana
        // Ruiz\nDirector"; a null or empty role leaves just "Ana Ruiz".
        String name = person.firstName + " " + person.lastName;
        String role = person.role;
        if (role != null && role.length() > 0)
            name += '\n' + role;
        nameRole.setText(name);
        
        return convertView;
    }
}
