/*
 * Binds a list of AGEpsodeEntity items to a RecyclerView of numbered episode buttons. Each row
 * shows a 1-based number and is drawn with the theme color and checked background when its entity
 * reports isPlay(). A tap passes the row's 0-based position to the listener set through
 * setmOnItemClickListener.
 */
package com.soldevex.starlive.AGVideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.starlive.R;

import java.util.List;

/**
 * des:选集列表适配器
 */
public class VideoEpisodeAdapter  extends RecyclerView.Adapter<VideoEpisodeAdapter.EpisodeViewHolder>{
    /**
     * Context used for colors and drawables at bind time.
     */
    private Context mC ;

    /**
     * Kept by reference, so the caller must notify the adapter after changing the list.
     */
    private List<AGEpsodeEntity> entities;

    /**
     * 点击事件的接口
     */
    public interface OnItemClickListener {
        /**
         * 点击剧集
         * @param position
         */
        void onItemClickListener(int position);
    }

    // 声明自定义的接口
    private OnItemClickListener mOnItemClickListener;

    public VideoEpisodeAdapter(Context mC, List<AGEpsodeEntity> entities) {
        this.mC = mC;
        this.entities = entities;
    }

    /**
     * 设置条目点击监听
     * @param listener
     */
    public void setmOnItemClickListener(OnItemClickListener listener){
        // With no listener set, taps are ignored.
        this.mOnItemClickListener = listener;
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_episode, parent, false);
        EpisodeViewHolder viewHolder = new EpisodeViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
        // Example: position 0 shows 1 and position 9 shows 10.
        holder.episodeNumber.setText("" + (position + 1));
        //设置点击后的状态
        if (entities.get(position).isPlay()){
            holder.episodeNumber.setTextColor(ContextCompat.getColor(mC, R.color.ThemeColor));
            holder.episodeNumber.setBackground(mC.getResources().getDrawable(R.drawable.bg_video_episodes_check));
        }else {
            holder.episodeNumber.setTextColor(ContextCompat.getColor(mC, R.color.colorWhite));
            holder.episodeNumber.setBackground(mC.getResources().getDrawable(R.drawable.bg_video_episodes_uncheck));
        }
        // 点击时如果设置了回调，则通知回调
        holder.episodeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position this row was bound with, counting from 0.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView episodeNumber;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            episodeNumber = itemView.findViewById(R.id.item_episodeNum);
        }
    }
}
