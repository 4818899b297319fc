/*
 * Binds a list of VideoModel items to RecyclerView rows, one title per row, and starts
 * VideoPlayerActivity with the row's video URL when a row is tapped. The list can be swapped with
 * updateData, which redraws every row.
 */
package com.evrofen.pumpmanager;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrofen.pumpmanager.databinding.VideoItemLayoutBinding;

import java.util.List;

/**
 * Shows the help tutorials as video_item_layout cards. The thumbnail keeps the layout's
 * placeholder; tapping a card plays its video in VideoPlayerActivity.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    private List<VideoModel> videoList;
    private Context context;

    public VideoAdapter(List<VideoModel> videoList, Context context) {
        this.videoList = videoList;
        this.context = context;
    }

    /**
     * Stores the given list reference as is, then redraws every row, since no item-level change is
     * reported.
     */
    public void updateData(List<VideoModel> videoList) {
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VideoItemLayoutBinding binding = VideoItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
        return new VideoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        VideoModel video = videoList.get(position);
        holder.binding.videoTitle.setText(video.getTitle());
        // Set on every bind because holders are reused; each bind replaces the listener left from
        // the row shown before.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent go = new Intent(context, VideoPlayerActivity.class);
                // The URL travels under the extra key videoUrl.
                go.putExtra("videoUrl", video.getVideoUrl());
                context.startActivity(go);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return videoList.size();
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        final VideoItemLayoutBinding binding;

        VideoViewHolder(VideoItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
