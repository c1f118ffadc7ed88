/*
 * Backs a list of friends, each row with a name, a profile picture and an invite check box, and
 * supports filtering by name with an option to allow only one ticked friend. The first time
 * getView meets a friend with no bitmap, it starts a DownloadImageTask; that task stores the
 * picture on the Friend and refreshes the list. Tick states live in checkBoxStates, indexed by
 * each friend's position in initialData, so they survive row recycling and filtering. mData is
 * what the list shows, and ValueFilter.publishResults swaps it. All three lists share the same
 * Friend objects, so an invite flag set while filtered is also seen in the full list.
 */
package com.jalnero.hitzee.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class FriendsAdapter extends BaseAdapter implements Filterable
{
    private Context mContext;
    /**
     * Rows currently shown; getCount, getItem and getView read it, and publishResults and setData
     * replace it.
     */
    private ArrayList<Friend> mData;
    /**
     * The list the filter searches; the constructor sets it to the same list as initialData, and
     * nothing here reassigns it.
     */
    private ArrayList<Friend> filteredData;
    /**
     * Reference list whose indexes key checkBoxStates.
     */
    private ArrayList<Friend> initialData;
    /**
     * When true, ticking a friend clears every other friend in mData.
     */
    private boolean oneSelectionOnly;
    private ValueFilter valueFilter;
    /**
     * One tick state per friend, at the friend's index in initialData; the length is fixed at
     * construction.
     */
    private boolean[] checkBoxStates;

    /**
     * All three list fields start as the same list. checkBoxStates is sized once from that list
     * and indexed by the friend's position in it.
     */
    public FriendsAdapter(Context context, ArrayList<Friend> friends, boolean _oneSelectionOnly)
    {
        mData = friends;
        filteredData = friends;
        initialData = friends;
        mContext = context;
        oneSelectionOnly = _oneSelectionOnly;
        checkBoxStates = new boolean[friends.size()];
    }
    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Friend getItem(int position)
    {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it changes whenever the filter changes which rows
        // are shown.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        final LayoutInflater inflater = LayoutInflater.from(mContext);

        if (convertView == null)
            convertView = inflater.inflate(R.layout.friends_row, parent, false);// set row layout

        Friend positionData = mData.get(position);
        // The marker stops a second download for the same friend while the first is still running,
        // since getView may run many times before the bitmap arrives. A download that fails leaves
        // the bitmap null with the marker still set, so no further download is started for that
        // friend.
        if(positionData.getBitmap() == null && !positionData.isMarkedForPictureDownload())
        {
            Log.d("down picture for:-> ", positionData.getName());
            positionData.setMarkedForPictureDownload(true);
            // Passing the Friend makes the result land on that friend even if this row view has
            // since been recycled for someone else.
            new DownloadImageTask(positionData).execute(positionData.getUrl());
        }

        FontTextView friendNameFontTextView = (FontTextView)convertView.findViewById(R.id.name);
        final CheckBox inviteCheckBox = (CheckBox)convertView.findViewById(R.id.invite);
        // Rows are recycled, so the check state comes from checkBoxStates by the friend's position
        // in the initial list, not from the recycled view, whose old listener is dropped first.
        final int finalPosition = initialData.indexOf(positionData);
        inviteCheckBox.setOnCheckedChangeListener(null);
        inviteCheckBox.setChecked(checkBoxStates[finalPosition]);

        final Friend data = getItem(position); // get positional data

        if (data != null)
        {
            friendNameFontTextView.setText(data.getName());
            ImageView profileImageView = (ImageView)convertView.findViewById(R.id.picture);
            // Until the download completes the bitmap is null, and setting null also clears a
            // picture left over from a recycled row.
            profileImageView.setImageBitmap(data.getBitmap());

            // A click records the new state by initial position; the checked-change listener
            // below keeps the Friend's invite flag in step.
            inviteCheckBox.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    CheckBox checkBox = (CheckBox)v;
                    // CompoundButton toggles before calling the click listener, so isChecked
                    // already holds the new state here.
                    checkBoxStates[finalPosition] = checkBox.isChecked();
                }
            });

            inviteCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Sets the flag on the shown Friend and on the initialData entry at
                    // finalPosition; because the lists share objects, these are normally the same
                    // Friend.
                    data.setInvite(isChecked);
                    initialData.get(finalPosition).setInvite(isChecked);

                    // Only friends in mData, the rows currently shown, are cleared. Example: A, B
                    // and C are shown and B is ticked; ticking C sets invite and the stored tick
                    // to false for A and B, and the refresh redraws B unchecked.
                    if(isChecked && oneSelectionOnly)
                    {
                        // deselect all entries except current one
                        for(Friend f : mData)
                        {
                            if(f.getId() != data.getId()) {
                                f.invite = false;
                                checkBoxStates[initialData.indexOf(f)] = false;
                            }
                        }
                        // notify data set changed
                        notifyDataSetChanged();
                    }
                }
            });
        }

        return convertView;
    }

    public ArrayList<Friend> getData()
    {
        // After filtering, this holds only the matching friends.
        return mData;
    }

    public void setData(ArrayList<Friend> dataArr)
    {
        // Does not call notifyDataSetChanged, so the caller must refresh; checkBoxStates and
        // initialData stay as they were.
        mData = dataArr;
    }

    public boolean[] getCheckBoxStates()
    {
        // Returns the live array, not a copy, so the caller sees later ticks, and its writes
        // change what getView shows.
        return checkBoxStates;
    }

    public void setAllCheckBoxStates(boolean value)
    {
        // Changes only the stored ticks; the Friend invite flags stay as they are, and rows redraw
        // only on the next refresh.
        for(int i = 0; i < checkBoxStates.length; ++i)
            checkBoxStates[i] = value;
    }

    @Override
    public Filter getFilter()
    {
        if(valueFilter == null)
            valueFilter = new ValueFilter();

        return valueFilter;
    }

    private class ValueFilter extends Filter
    {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results = new FilterResults();

            if(constraint != null && constraint.length()>0)
            {
                ArrayList<Friend> filterList = new ArrayList<Friend>();
                for(int i=0; i<filteredData.size(); i++)
                {
                    // Case-insensitive substring match: the constraint "an" matches both "Dana"
                    // and "ANNA".
                    if((filteredData.get(i).getName().toUpperCase()).contains(constraint.toString().toUpperCase()))
                    {
                        // Matches are the initial list's own Friend objects, so a tick made in the
                        // filtered list stays when the filter is cleared.
                        filterList.add(filteredData.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            }
            else
            {
                // A null or empty constraint restores the full initial list; publishResults sets it
                // on the UI thread.
                results.count = filteredData.size();
                results.values = filteredData;
            }
            return results;
        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // performFiltering always stores an ArrayList<Friend> in values, so this cast holds.
            mData = (ArrayList<Friend>)results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds a friend's id, name, picture url and invite flag, plus the downloaded bitmap and a
     * marker that a download has started.
     */
    public static class Friend
    {
        private final String name, id;
        private String url;
        private boolean invite;

        private Bitmap bitmap;
        private boolean markedForPictureDownload;

        public Friend(String id, String name, String _url, boolean _invite)
        {
            this.name = name;
            this.id = id;
            this.url = _url;
            this.invite = _invite;
        }

        /**
         * Leaves url null until setUrl is called.
         */
        public Friend(String id, String name, boolean _invite)
        {
            this.name = name;
            this.id = id;
            this.invite = _invite;
        }
        public String getName()
        {
            return name;
        }

        public boolean isInvite()
        {
            return invite;
        }

        public void setInvite(boolean _invite)
        {
            invite = _invite;
        }

        public String getId()
        {
            return id;
        }

        public String getUrl()
        {
            return url;
        }

        public void setUrl(String _url)
        {
            url = _url;
        }

        public Bitmap getBitmap()
        {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap)
        {
            this.bitmap = bitmap;
        }

        public boolean isMarkedForPictureDownload()
        {
            return markedForPictureDownload;
        }

        public void setMarkedForPictureDownload(boolean markedForPictureDownload)
        {
            this.markedForPictureDownload = markedForPictureDownload;
        }
    }

    /**
     * Fetches one picture on a background thread and hands it to its Friend on the UI thread.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        private Friend friend;

        public DownloadImageTask(Friend _friend)
        {
            friend = _friend;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            String url = urls[0];
            Bitmap bitmap = null;
            // try-with-resources closes the stream even when decoding throws; any exception is
            // logged and the result stays null.
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", String.valueOf(e.getMessage()));
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the UI thread, so the refresh is allowed here; it redraws rows with the new
            // bitmap, or with none if the download failed.
            friend.setBitmap(result);
            notifyDataSetChanged();
        }
    }
}
