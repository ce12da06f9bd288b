/*
 * Asks for consent. Agreeing stores the consent flag, then requests the permissions in
 * PermissionUtil, and whatever the user answers the screen hands over to SplashActivity and
 * closes. Disagreeing closes the screen with nothing stored and nothing started.
 */
package com.dorterix.game.water.protocol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorterix.dppdzapk.huawei.R;
import com.dorterix.game.water.util.PermissionUtil;
import com.dorterix.game.water.util.SharedInfoService;
import com.game.pack.SplashActivity;

public class ProtocolActivity extends Activity {
    private static final int REQUEST_PERMISSIONS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the request, so the flag is already set when SplashActivity opens.
                SharedInfoService.getInstance(ProtocolActivity.this).setIsAgreeProtocol(true);
                requestPermissions(PermissionUtil.PERMISSIONS, REQUEST_PERMISSIONS);
            }
        });
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Whatever the answer, the explicit intent carries no action, so SplashActivity goes straight
     * to the ad.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and the grants are ignored, so a refusal leads on to the same place as
        // a grant.
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
