/*
 * Lists buddies as rows with a name, a profile picture and a check box, and allows only one buddy
 * to be checked at a time. The adapter stores the caller's list itself, and getData returns that
 * same list. A change to a check box is written into the item's isBuddy flag, and the caller reads
 * the selection from there. Checking one row clears the flag on every other item and then rebinds
 * all rows.
 */
package com.jalnero.hitzee.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.facebook.login.widget.ProfilePictureView;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.objects.clientside.BuddyData;

import java.util.List;

public class BuddiesAdapter extends BaseAdapter {

    private List<BuddyData> data;    
    private Context mContext;

    public BuddiesAdapter(Context context, List<BuddyData> data, boolean oneSelectionOnly) {

        this.data = data;      
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view.
        return data != null ? data.size() : 0;
    }

    @Override
    public BuddyData getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View result ;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Recycled rows are rebound below, so every field must be set on each call.
        if (convertView == null) {
            result = inflater.inflate(R.layout.buddies_row, parent, false);

        }else {
            result = convertView;
        }
        

        FontTextView friendNameFontTextView = (FontTextView) result.findViewById(R.id.name);
        final CheckBox checkBox = (CheckBox) result.findViewById(R.id.invite);
        final ProfilePictureView profilePictureImageView = (ProfilePictureView) result.findViewById(R.id.picture);
        // This local shadows the data field. The listener therefore uses BuddiesAdapter.this.data
        // when it needs the whole list.
        final BuddyData data = getItem(position);
        if(data !=null) {
            friendNameFontTextView.setText(data.getUserName());           
            profilePictureImageView.setPresetSize(ProfilePictureView.SMALL);
            profilePictureImageView.setProfileId(""+data.getBuddyId());
            // The recycled row's listener is dropped before its check is set, and replaced on
            // every bind, so it always acts on the item at this position.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(data.isBuddy());

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    data.setIsBuddy(isChecked);
                    // only one buddy can be selected at a time
                    if (isChecked) {
                        for (BuddyData d : BuddiesAdapter.this.data) {
                            // Items are compared by buddy id, not by reference. Any other item
                            // with the same id as the checked one keeps its current flag.
                            if (d.getBuddyId() != data.getBuddyId()) {
                                d.setIsBuddy(false);
                            }
                        }
                        // Rebinding redraws the other rows' check boxes from their cleared flags.
                        // Unchecking only clears this item, and its own box already shows that.
                        notifyDataSetChanged();
                    }
                }
            });
        }

        return result;

    }    
    

    public List<BuddyData> getData() {
        return this.data;
    }
}
