/*
 * Lists the items of a psychological test, each shown either as text or as an image. A row with a
 * usable libelle shows that text. Otherwise it shows the image named by the item, read from a
 * folder in the app's files directory. When that file is absent and the device is online, a
 * DownloadTask is set up to fetch the image from the server into the same folder.
 */
package com.evvetor.rpp.seconds.adapter.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvetor.rpp.savoirlib.model.TestPsychoInit;
import com.evvetor.rpp.savoirlib.util.DownloadTask;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.Utilitaire;

import java.io.File;
import java.util.ArrayList;

public class TestPsycoInitAdapter extends RecyclerView.Adapter<TestPsycoInitAdapter.MyViewHolder> {

    /**
     * Holds TestPsychoInit items, used as passed to the constructor.
     */
    private ArrayList<TestPsychoInit> lesInteger;
    private AppCompatActivity mContext;
    private LayoutInflater inflater;


    public TestPsycoInitAdapter(AppCompatActivity context, ArrayList<TestPsychoInit> listCardMenu) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.lesInteger = listCardMenu;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.test_psycho_builder_liste_item, viewGroup, false);

        MyViewHolder myViewHolder = new MyViewHolder(itemView);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {

        final TestPsychoInit testPsychoInit = lesInteger.get(i);

        // Text wins when it is non-null, not blank and not the literal string "null", so a stored
        // value of "null" is treated as missing.
        if (testPsychoInit.getLibelle() != null && testPsychoInit.getLibelle().trim().length() > 0 && !testPsychoInit.getLibelle().equals("null")){
            myViewHolder.icone.setVisibility(View.GONE);
            myViewHolder.libelle.setVisibility(View.VISIBLE);
            myViewHolder.libelle.setText(testPsychoInit.getLibelle());
        } else {
            myViewHolder.libelle.setVisibility(View.GONE);
            myViewHolder.icone.setVisibility(View.VISIBLE);
            String photoPath = mContext.getFilesDir().getPath() + File.separator + IConstant.DEVICE_TEST_PSYCHO_IMG_PATH + File.separator + testPsychoInit.getImage();
            File photoFile = new File(photoPath);
            // Cancels any Glide load still aimed at this recycled view and resets it to the
            // default picture, so an earlier item's image does not stay on a row whose own file is
            // absent.
            Glide.with(mContext).clear(myViewHolder.icone);
            myViewHolder.icone.setImageResource(R.drawable.default_user);

            if (photoFile.exists()){
                Glide.with(mContext).asBitmap().load(photoPath).placeholder(R.drawable.default_user).into(myViewHolder.icone);
            } else if(Utilitaire.isOnline(mContext)) {
                // The task gets the server URL, the local folder and the file name, matching the
                // path checked above, so once the file is stored there a later bind finds it.
                DownloadTask downloadTask = new DownloadTask(mContext, LibUtil.getInternetBaseUrl()+ File.separator + IConstant.SERVER_TEST_PSYCHO_IMAGE_PATH + File.separator + testPsychoInit.getImage(), new File(mContext.getFilesDir().getPath() + File.separator + IConstant.DEVICE_TEST_PSYCHO_IMG_PATH), testPsychoInit.getImage());
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return lesInteger.size();
    }

    /**
     * Finds the three views once per inflated row; which of icon and text is visible is switched
     * on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView icone;
        private TextView libelle;
        private CardView cardView;

        public MyViewHolder(View view) {
            super(view);

            icone = (ImageView) view.findViewById(R.id.icon);
            libelle = (TextView) view.findViewById(R.id.libelle);
            cardView = (CardView) view.findViewById(R.id.card_view);

        }

    }
}
