package com.PelsaTo.AepsService;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

/**
 * AEPS help page shown from the bottom bar: how a transaction is done, and a button that opens
 * the support chat the other service screens open from their help item.
 */
public class HelpFragment12 extends Fragment {
    Button chatSupport;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help12, container, false);

        chatSupport = view.findViewById(R.id.chat_support);
        chatSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID"));
                startActivity(intent);
            }
        });

        return view;
    }
}
