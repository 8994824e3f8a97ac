/*
 * Renders each settlement account as a row showing the bank with its status, the account number,
 * the beneficiary with relation, and the IFSC. Tapping a row whose status is "verified" (any case)
 * opens BankTransfer with that account's details; any other status shows a toast instead. The
 * adapter reads the caller's list directly, so it reflects whatever CheckVerifiedFragment has
 * added once notified.
 */
package com.PelsaTo.AepsService.SettelmentToBank;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.PelsaTo.AepsService.R;

import java.util.List;

public class CheckVerifiedFragmentAdapter extends RecyclerView.Adapter<CheckVerifiedFragmentAdapter.viewholder> {

    private Context context;
    String sessionUserId,registrationId;
    private List<CheckVerifiedFragmentData> list;

    /**
     * Keeps a reference to the caller's list rather than a copy, and the context is later cast to
     * AppCompatActivity for fragment navigation.
     */
    public CheckVerifiedFragmentAdapter(List<CheckVerifiedFragmentData> list, Context context) {
        this.list=list;
        this.context=context;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.check_verified_item,parent,false);
        return new viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder,@SuppressLint("RecyclerView") int position) {
        // Status and relation are shown in parentheses; for example bank "SBI" with status
        // "verified" displays "SBI(verified)".
        holder.bank_name.setText(list.get(position).getBankName()+"("+list.get(position).getStatus()+")");
        holder.accountNumber.setText(list.get(position).getAccountNo());
        holder.nameSender.setText(list.get(position).getBeneFiciary()+"("+list.get(position).getRelation()+")");
        holder.ifscCode.setText("IFSC : "+list.get(position).getIfsc());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only accounts the server marks as verified can move on to a transfer; the
                // comparison ignores case.
                if(list.get(position).getStatus().equalsIgnoreCase("verified")) {

                    BankTransfer fragment = new BankTransfer();
                    Bundle bundle=new Bundle();

                    bundle.putString("BankName",list.get(position).getBankName());
                    bundle.putString("AcNumber",list.get(position).getAccountNo());
                    bundle.putString("SenderName",list.get(position).getBeneFiciary());
                    bundle.putString("IfscCode",list.get(position).getIfsc());
                    bundle.putString("Relation",list.get(position).getRelation());

                    fragment.setArguments(bundle);
                    // This cast holds only when the adapter was built with an AppCompatActivity
                    // context; the fragment passes its getContext(), which is the hosting
                    // activity.
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();

                    fragmentTransaction.replace(R.id.fragment_layout123, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }else {
                    Toast.makeText(context,"This account is not verified",Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class viewholder extends RecyclerView.ViewHolder{

        TextView bank_name,accountNumber,ifscCode,nameSender;
        ProgressDialog progressDialog;

        public viewholder(@NonNull View itemView) {
            super(itemView);


            bank_name = itemView.findViewById(R.id.bank_name);
            accountNumber = itemView.findViewById(R.id.accountNumber);
            ifscCode=itemView.findViewById(R.id.ifscCode);
            nameSender=itemView.findViewById(R.id.nameSender);

            sessionData();
            deviceInfo();

        }
    }

    /**
     * Runs once per created view holder and writes adapter-level fields, so every holder
     * overwrites the same two values from "user_details".
     */
    private void sessionData(){

        SharedPreferences sharedPreferences=context.getSharedPreferences("user_details",Context.MODE_PRIVATE);

        sessionUserId=sharedPreferences.getString("userID","");
        registrationId=sharedPreferences.getString("regID","");
    }

    String android_id,model,brand;

    void deviceInfo(){
        android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        model=Build.MODEL;
        brand=Build.BRAND;
    }

}
