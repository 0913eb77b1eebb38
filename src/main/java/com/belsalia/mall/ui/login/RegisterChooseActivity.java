/*
 * Shows a set of shop-type options; tapping one opens RegisterActivity with an integer "param"
 * extra that becomes its shop type. setListener sends all five option views to onClick, which maps
 * the tapped view's id to a value from 1 to 5.
 */
package com.belsalia.mall.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.databinding.ActivityRegisterChooseBinding;

public class RegisterChooseActivity extends BaseActivity {
    ActivityRegisterChooseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests a light status bar once the base setup in super.onCreate has run.
        setStatusBarLight(true);
    }

    @Override
    public void doSetContentView() {
        binding = ActivityRegisterChooseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        int mainColor = getResources().getColor(R.color.title_333333, getTheme());
        initTitle("用户注册", mainColor, mainColor);
    }

    @Override
    protected void setListener() {
        binding.flCwyy.setOnClickListener(this::onClick);
        binding.cwdp.setOnClickListener(this::onClick);
        binding.cwyf.setOnClickListener(this::onClick);
        binding.xsws.setOnClickListener(this::onClick);
        binding.xsds.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {

        // Starts at 1, so any id outside the chain also opens registration with type 1. fl_cwyy,
        // cwdp, cwyf and xsws map to 2 through 5 in that order, and xsds maps to 1 explicitly.
        int param = 1;
        if (v.getId() == R.id.fl_cwyy) {
            param = 2;
        } else if (v.getId() == R.id.cwdp) {
            param = 3;
        } else if (v.getId() == R.id.cwyf) {
            param = 4;
        } else if (v.getId() == R.id.xsws) {
            param = 5;
        } else if (v.getId() == R.id.xsds) {
            param = 1;
        }
        // A new RegisterActivity is started on every tap without finishing this screen, so
        // pressing back returns here.
        Intent intent = new Intent(RegisterChooseActivity.this, RegisterActivity.class);
        intent.putExtra("param", param);
        startActivity(intent);
    }

    /**
     * Nothing is loaded up front; all work happens on tap.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
