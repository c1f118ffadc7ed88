/*
 * Stores the sound and music choices. Two checkboxes are loaded from the activity's private
 * SharedPreferences under "sound" and "music", with false as the default. Each toggle is written
 * back at once. The OK button pops the back stack.
 */
package com.jalnero.hitzee.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalnero.hitzee.R;

public class SettingsFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = SettingsFragment.class.getSimpleName();

    public static final String SOUND_PREF = "sound";
    public static final String MUSIC_PREF = "music";
    public static final String INTRO_PREF = "intro";

    private CheckBox soundsCheckBox,musicCheckBox;
    private SharedPreferences sharedPreferences;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.settings_fragment, container, false);
        v.findViewById(R.id.ok_btn).setOnClickListener(this);
        soundsCheckBox = (CheckBox) v.findViewById(R.id.settings_sounds);
        musicCheckBox = (CheckBox) v.findViewById(R.id.settings_music);
        // getPreferences is scoped to this activity, so other code must read the same activity's
        // preferences to see these values.
        sharedPreferences = getActivity().getPreferences(Context.MODE_PRIVATE);
        soundsCheckBox.setChecked(sharedPreferences.getBoolean(SOUND_PREF, false));
        musicCheckBox.setChecked(sharedPreferences.getBoolean(MUSIC_PREF, false));
        // The listeners are attached after setChecked, so loading the stored state does not write
        // it straight back.
        soundsCheckBox.setOnCheckedChangeListener(this);
        musicCheckBox.setOnCheckedChangeListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.ok_btn:
                getFragmentManager().popBackStackImmediate();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        switch(buttonView.getId()){
            case R.id.settings_sounds:
                editor.putBoolean(SOUND_PREF, isChecked);
                break;
            case R.id.settings_music:
                editor.putBoolean(MUSIC_PREF, isChecked);
                break;
            default:
                break;
        }
        // commit writes synchronously. A click from an unknown id commits an empty edit.
        editor.commit();
    }

}
