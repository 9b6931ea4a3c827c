/*
 * Shows a list of interest items, each as a coloured title above an HTML description drawn in a
 * WebView. Tapping the title hides or shows the description. onCreateViewHolder inflates a row and
 * binds its two views. onBindViewHolder fills the row from the list entry at that position,
 * renders the description and attaches the toggle listener. The list is read by position, and its
 * size gives the item count.
 */
package com.evvetor.rpp.seconds.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetor.rpp.savoirlib.model.CentreInteret;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.util.Utilitaire;

import java.util.List;

public class CentreInteretAdapter extends RecyclerView.Adapter<CentreInteretAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so later changes the caller makes to this list show up on the next bind
     * or count.
     */
    private List<CentreInteret> centreInteretList;

    public class MyViewHolder extends RecyclerView.ViewHolder    {
        public TextView libelle;
        public WebView webView;

        public MyViewHolder(View view) {
            super(view);
            libelle =  view.findViewById(R.id.lib_centre_interet);
            webView = view.findViewById(R.id.webview_centre_interet_desc);
        }
    }


    public CentreInteretAdapter(Context context, List<CentreInteret> centreInteretList) {
        this.mContext= context;
        this.centreInteretList = centreInteretList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.centre_interet_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final CentreInteret item = centreInteretList.get(position);
        holder.libelle.setText(item.getLibelle());
        // Visibility and colour are reset on every bind because a recycled row may still be
        // collapsed from a tap made on an earlier item.
        holder.webView.setVisibility(View.VISIBLE);
        holder.libelle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

        String description = item.getDescription();

        // Wraps the description in a white, padded, shadowed card. The description is inserted as
        // is, so any markup it contains is rendered rather than shown as text.
        String displayedHtml = "<div style=\"background:#fff; \n" +
                "\tborder:#fff solid 2px;\n" +
                "\t-moz-box-sizing: border-box;   \n" +
                "    box-sizing: border-box;\n" +
                "background-color:white;\tpadding:10px;\n" +
                "line-height:1.8; text-align:justify; font-size:18px;\tborder-radius: 2px;\n" +
                "\tbox-shadow: 0 0 9px rgba(0, 0, 0, 0.2);\">" + description + "</div>";
        Utilitaire.renderSimpleWebPage(mContext, displayedHtml,holder.webView);

        holder.libelle.setOnClickListener(new View.OnClickListener()    {
            @Override
            public void onClick(View view) {
                // A visible description becomes INVISIBLE, which keeps its layout space, and the
                // title switches to the accent colour. Otherwise the description is shown again
                // and the title returns to the primary colour.
                if(holder.webView.getVisibility() == View.VISIBLE){
                    holder.webView.setVisibility(View.INVISIBLE);
                    holder.libelle.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                }else{
                    holder.webView.setVisibility(View.VISIBLE);
                    holder.libelle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return centreInteretList.size();
    }
}
