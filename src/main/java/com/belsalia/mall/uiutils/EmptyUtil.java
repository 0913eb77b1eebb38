/*
 * Builds the placeholder a BaseQuickAdapter shows when its list is empty. Each method inflates a
 * layout holding an image and a message, fills them in, and hands the view to the adapter. The
 * second method also wires a button to the given listener.
 */
package com.belsalia.mall.uiutils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belsalia.mall.R;

public class EmptyUtil
{

    public static void updateEmptyList(LayoutInflater mInflater
            ,RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter
            ,int sourceId,String text)
    {
        // Without an inflater or a RecyclerView nothing is inflated, and the adapter keeps its
        // current empty view.
        if (mInflater == null||recyclerView==null) return;
        // Inflating against the RecyclerView with attach set to false gives the view layout params
        // from that parent without adding it; the adapter places it.
        View rootView = mInflater.inflate(R.layout.layout_empty_image,recyclerView, false);

        ImageView iv=(ImageView)rootView.findViewById(R.id.iv);
        TextView   tv    =(TextView)rootView.findViewById(R.id.tv);
        iv.setImageResource(sourceId);
        tv.setText(text);
        baseQuickAdapter.setEmptyView(rootView);
    }

    public static void updateEmptyListWithBtn(LayoutInflater mInflater
            , RecyclerView recyclerView, BaseQuickAdapter baseQuickAdapter
            , int sourceId, String text, String btn, View.OnClickListener listener)
    {
        View rootView = mInflater.inflate(R.layout.layout_empty_image_btn
                ,recyclerView, false);
        ImageView iv=(ImageView)rootView.findViewById(R.id.iv);
        TextView   tv    =(TextView)rootView.findViewById(R.id.tv);
        iv.setImageResource(sourceId);
        tv.setText(text);
        TextView tvBtn = (TextView)rootView.findViewById(R.id.btn_go);
        tvBtn.setText(btn);
        tvBtn.setOnClickListener(listener);
        baseQuickAdapter.setEmptyView(rootView);
    }

}
