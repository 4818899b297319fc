/*
 * Shows a share-code screen. It inflates the layout, finds the name, designation, web address and
 * mobile labels, and wires two taps: the back arrow leaves the screen, and the mobile label places
 * a phone call. The call path reads the label's current text, stops with a toast if it is blank,
 * builds a tel: URI, and starts the call only when CALL_PHONE is already granted; otherwise it
 * asks for that permission.
 */
package com.evrofen.pumpmanager;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class ShareCodeActivity extends AppCompatActivity {
    String userName,userID,userSign,userPassword,date,promoCode,designation,terminal,comissaionRange,rank;
    ImageView qrImage,btnBackImg;
    TextView txtDesignation,txtName,lblWebAddress,lblMobile,lblPromoCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_code);
        qrImage=(ImageView)findViewById(R.id.qrPlaceHolder);
        txtName=(TextView)findViewById(R.id.txtName);
        txtDesignation=(TextView)findViewById(R.id.txtDesignation);

        lblWebAddress=(TextView)findViewById(R.id.lblWebAddress);
        lblMobile=(TextView)findViewById(R.id.lblMobile);

        btnBackImg=(ImageView)findViewById(R.id.btnBackImg);
        // The back arrow goes through onBackPressed, so it behaves like the system back button.
        btnBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        lblMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                String mobileNo=lblMobile.getText().toString();
                // Trimming makes a label of only spaces count as empty, so "   " shows the toast
                // and no intent is started.
                if (mobileNo.trim().isEmpty()){
                    Toast.makeText(ShareCodeActivity.this,"You have no mobile no",Toast.LENGTH_SHORT).show();
                    // Nothing to call without a number
                    return;
                }else {
                    // The label text is appended after "tel:" without reformatting, so the number
                    // is dialled exactly as displayed.
                    intent.setData(Uri.parse("tel:" + mobileNo));
                }
                // ACTION_CALL dials without user confirmation and needs the runtime CALL_PHONE
                // grant; starting it without that grant throws a SecurityException.
                if (ActivityCompat.checkSelfPermission(ShareCodeActivity.this.getApplicationContext(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(ShareCodeActivity.this,"Please Grant Your Permission", Toast.LENGTH_SHORT).show();
                    // The intent built above is dropped on this branch, so no call is placed on
                    // this tap.
                    requestPermission();
                } else {
                    startActivity(intent);
                }
            }
        });
    }
    private void requestPermission() {
        // Request code 1 identifies this request when the permission result comes back.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
    }

}
