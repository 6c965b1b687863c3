package com.garrilix.hualu.circles.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garrilix.hualu.databinding.ActivityReleaseNotepadBinding;
import com.garrilix.hualu.mycenter.activity.NotepadListActivity;

/**
 * 写笔记. Its layout holds no views of its own: notes are written in the notepad list's editor
 * (NotepadListActivity with "isShow", the same place the web pages' release_notepad opens), which
 * publishes through ReleaseNotePadApi. This screen hands over to that editor and closes.
 */
public class ReleaseNotepadActivity extends AppCompatActivity {
    private ActivityReleaseNotepadBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReleaseNotepadBinding.inflate(getLayoutInflater());
        binding.setViewModel(this);
        setContentView(binding.getRoot());
        Intent intent = new Intent(this, NotepadListActivity.class);
        intent.putExtra("isShow", true);
        startActivity(intent);
        finish();
    }
}
