/*
 * Shows forum posts in a RecyclerView and wires each row's actions. onBindViewHolder fills a row
 * from its Forum and loads the post image with Glide from local media storage, or starts a
 * DownloadTask when the file is missing. Every listener works on the Forum captured at bind time.
 * The delete icon stores its post in selectedForum and opens the activity's context menu, so
 * getSelectedForum is meant to be read after that tap. Likes change the Forum in memory and are
 * then written through the forum DAO, while reply and image taps start ForumActivity or
 * FullImageView.
 */
package com.evvetor.rpp.seconds.adapter;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvetor.rpp.savoirlib.dao.UtilisateurDao;
import com.evvetor.rpp.savoirlib.model.Forum;
import com.evvetor.rpp.savoirlib.model.Utilisateur;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.DownloadTask;
import com.evvetor.rpp.savoirlib.util.IConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.activity.ForumActivity;
import com.evvetor.rpp.seconds.activity.FullImageView;
import com.evvetor.rpp.seconds.util.Utilitaire;

import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ForumAdapter extends RecyclerView.Adapter<ForumAdapter.MyViewHolder> {

    /**
     * Looks up the row's views once per inflated forum_item layout, so each bind only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView matiere, chapitre, countComment, duree, auteur;
        public EmojiconTextView message;
        private ImageView auteurImg;
        public ImageView imgLike, forumImgPost, imgDejaLu, actionSupprimer, imgNumberMessage;


        public MyViewHolder(View view) {
            super(view);
            matiere = (TextView) view.findViewById(R.id.matiere);
            chapitre = (TextView) view.findViewById(R.id.chapitre);
            message = (EmojiconTextView) view.findViewById(R.id.message);
            countComment = (TextView) view.findViewById(R.id.number_reply);
            duree = (TextView) view.findViewById(R.id.duree_pub);
            auteur = (TextView) view.findViewById(R.id.forum_auteur_name);
            auteurImg = (ImageView) view.findViewById(R.id.forum_auteur_img);
            imgLike = (ImageView) view.findViewById(R.id.img_number_like);
            forumImgPost = (ImageView) view.findViewById(R.id.forum_post_img);
            imgDejaLu = (ImageView) view.findViewById(R.id.deja_lu);
            actionSupprimer = (ImageView) view.findViewById(R.id.action_supprimer);
            imgNumberMessage = (ImageView) view.findViewById(R.id.img_number_reply);

        }
    }

    /**
     * Holds the view last inflated by onCreateViewHolder; it is replaced each time a new row is
     * created, and onBindViewHolder animates it.
     */
    private View itemView;
    private List<Forum> forumItemList;
    private AppCompatActivity mContext;
    /**
     * Set by a delete icon's listener just before the context menu opens, and null until the first
     * such tap.
     */
    private Forum selectedForum;
    /**
     * Built in the constructor; the like listener opens a new DbHelper on each tap and hands the
     * DAO the static DbHelper.myDataBase.
     */
    private DbHelper dbHelper;

    public ForumAdapter(AppCompatActivity mContext, List<Forum> forumItemList) {
        this.mContext = mContext;
        this.forumItemList = forumItemList;
        dbHelper = new DbHelper(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.forum_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The listeners below capture this final Forum, so a later tap acts on the post bound here
        // even if positions have since shifted.
        final Forum forumItem = forumItemList.get(position);
        if (forumItem.getChapitre() != null) {
            holder.chapitre.setText(forumItem.getChapitre().getLibelle());
        }
        /**
         * décodage du message pour prendre en compte les émoticones
         */
        String htmlString = "<div style='font-size:18px;color:red;'>" + LibUtil.decodeTextWithEmoticon(forumItem.getMessage()) + "</div>";
        // Html.fromHtml parses the wrapped, decoded message into styled text for the emoji view.
        holder.message.setText(Html.fromHtml(htmlString));

        // On every bind the like icon's view id is replaced with the forum id.
        holder.imgLike.setId(forumItem.getId());
        if (forumItem.getMatiere() != null) {
            holder.matiere.setText(forumItem.getMatiere().getLibelle());
        } else {
            // A post without a matiere is labelled as covering all matieres.
            holder.matiere.setText("Toutes les matièress");
        }

        // Concatenating an empty string turns the comment count into text.
        holder.countComment.setText(forumItem.getNbComment() + "");
        holder.duree.setText(forumItem.calculerDuree());
        holder.auteur.setText("Par " + forumItem.getAuteur());

        // An unread post shows the message_non_lu badge; for a read post the badge is GONE, so it
        // also takes no space.
        if (!forumItem.isDejaLu()) {
            holder.imgDejaLu.setVisibility(View.VISIBLE);
            holder.imgDejaLu.setImageResource(R.drawable.message_non_lu);
        } else {
            holder.imgDejaLu.setVisibility(View.GONE);
        }

        // Only the value 1 counts as liked; 0 or any other value shows the empty heart.
        if (forumItem.getIsFavoris() == 1) {
            holder.imgLike.setImageResource(R.drawable.ic_heart_full_pink);
        } else {
            holder.imgLike.setImageResource(R.drawable.ic_heart_empty);
        }

        // Without a media storage directory no local path can be built, so the image view is
        // hidden.
        if (IConstant.getMEDIA_STORAGE_DIR() != null) {
            String photoPath = IConstant.getMEDIA_STORAGE_WORKGROUP_IMG_PATH(mContext) + File.separator + forumItem.getImageName();
            File photoFile = new File(photoPath);
            // The image shows only for a non-null name that contains a dot, such as "photo.jpg"; a
            // null name or a name like "photo" hides the view.
            if ((forumItem.getImageName() != null) && (forumItem.getImageName().contains("."))) {
                holder.forumImgPost.setVisibility(View.VISIBLE);
                // A local copy is loaded by Glide at 400 by 200, with img_not_found shown while it
                // loads.
                if (photoFile.exists()) {
                    Glide.with(this.mContext)
                            .load(photoPath)
                            .placeholder(R.drawable.img_not_found)
                            .override(400, 200)
                            .into(holder.forumImgPost);
                } else {
                    // With no local copy the row shows img_not_found at 400 by 100 and asks the
                    // server for the file, so a later bind can find it on disk.
                    Glide.with(this.mContext)
                            .load(R.drawable.img_not_found)
                            .placeholder(R.drawable.img_not_found)
                            .override(400, 100)
                            .into(holder.forumImgPost);
                    // The URL is the base URL, then the table prefix, "images" and the file name,
                    // each joined by File.separator.
                    String urlServer = LibUtil.getInternetBaseUrl() + new AppConstant().getInstant(mContext).getPrefixeTableName() + File.separator + "images" + File.separator + forumItem.getImageName();
                    String sdcardPath = IConstant.getMEDIA_STORAGE_WORKGROUP_IMG_PATH(mContext);
                    // The file is fetched only when its name resolves inside the image folder;
                    // unlike the image tap, this path does not check that the device is online.
                    if (isInsideFolder(sdcardPath, forumItem.getImageName())) {
                        new DownloadTask(this.mContext, urlServer, new File(sdcardPath), forumItem.getImageName());
                    }
                }
            } else {
                holder.forumImgPost.setVisibility(View.GONE);
            }
        } else {
            holder.forumImgPost.setVisibility(View.GONE);
        }

        //action sur la supression du post
        holder.actionSupprimer.setOnClickListener(v -> {
            // The post is stored before the menu opens, so the menu's handler can get it from
            // getSelectedForum.
            selectedForum = forumItem;
            mContext.openContextMenu(v);

        });

        //action sur le post
        holder.itemView.setOnClickListener(v -> {
            // Tapping the row only hides the badge on screen; this listener leaves the Forum's
            // dejaLu flag as it is.
            holder.imgDejaLu.setVisibility(View.GONE);
        });

        //affichage de la photo du forum, ou téléchargement si elle est absente
        holder.forumImgPost.setOnClickListener(v -> {
            // The badge is hidden first, whatever the rest of the tap does.
            holder.imgDejaLu.setVisibility(View.GONE);
            String photoPath = null;
            if (forumItem != null && IConstant.getMEDIA_STORAGE_DIR() != null && this.mContext != null) {
                photoPath = IConstant.getMEDIA_STORAGE_WORKGROUP_IMG_PATH(mContext) + File.separator + forumItem.getImageName();
                File photoFile = new File(photoPath);
                // A missing file is fetched only when online and when its name stays inside the
                // folder, and nothing opens on this tap; a later tap finds the file and shows it.
                if (!photoFile.exists()) {
                    if (Utilitaire.isOnline(mContext)) {
                        String urlServer = LibUtil.getInternetBaseUrl() + new AppConstant().getInstant(mContext).getPrefixeTableName() + File.separator + "images" + File.separator + forumItem.getImageName();
                        String sdcardPath = IConstant.getMEDIA_STORAGE_WORKGROUP_IMG_PATH(mContext);
                        if (isInsideFolder(sdcardPath, forumItem.getImageName())) {
                            new DownloadTask(this.mContext, urlServer, new File(sdcardPath), forumItem.getImageName());
                        }
                    }
                } else {
                    // An existing file opens FullImageView with its full path, an author label and
                    // the post date as extras.
                    Intent intent = new Intent(mContext, FullImageView.class);
                    intent.putExtra("img_name", photoPath);
                    UtilisateurDao utilisateurDao = new UtilisateurDao();
                    // The current user comes from findMe on the shared database; when its pseudo
                    // matches the post author's, the label becomes " Vous" with its leading space.
                    Utilisateur utilisateur = utilisateurDao.findMe(DbHelper.myDataBase);
                    String auteur = forumItem.getAuteur().getPseudo();
                    if (utilisateur != null && utilisateur.getPseudo().equals(auteur)) {
                        auteur = " Vous";
                    }
                    intent.putExtra("auteur", auteur);
                    // The date is written as day-month-year, then 24-hour time down to the second.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    String datePub;
                    long value = forumItem.getDatePub().getTime();
                    datePub = dateFormat.format(new Date(value));
                    intent.putExtra("poste_date", datePub);
                    mContext.startActivity(intent);
                }
            }
        });

        //likes
        holder.imgLike.setOnClickListener((View v) -> {
            // Uses the row's own item, not the bind-time position, which goes stale after a
            // deletion. The like state and count are changed in memory first, and then persisted
            // with liker/disLiker.
            if (forumItem.getIsFavoris() == 1) {
                // To unlike, the heart empties, the flag goes to 0 and the like count drops by one
                // before disLiker stores the change.
                holder.imgLike.setImageResource(R.drawable.ic_heart_empty);
                forumItem.setIsFavoris(0);
                forumItem.setNbLike(forumItem.getNbLike() - 1);
                DbHelper dbHelper = new DbHelper(mContext);
                dbHelper.openDb();
                dbHelper.getForumDao().disLiker(DbHelper.myDataBase, forumItem.getId());
            } else {
                // Liking mirrors the branch above: a full heart, flag 1 and the count plus one,
                // then liker.
                holder.imgLike.setImageResource(R.drawable.ic_heart_full_pink);
                forumItem.setIsFavoris(1);
                forumItem.setNbLike(forumItem.getNbLike() + 1);
                DbHelper dbHelper = new DbHelper(mContext);
                dbHelper.openDb();
                dbHelper.getForumDao().liker(DbHelper.myDataBase, forumItem.getId());
            }
        });

        //reponses
        holder.imgNumberMessage.setOnClickListener((View v) -> {
            // Opens ForumActivity for the replies, passing this post's id as "parent" with its
            // chapter and matiere under the model-class keys.
            Forum twigForum = forumItem;
            Intent it = new Intent(mContext, ForumActivity.class);
            it.putExtra("parent", twigForum.getId());
            it.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Chapitre", twigForum.getChapitre());
            it.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", twigForum.getMatiere());
            mContext.startActivity(it);
        });

// image d'animation des liste au lancement de lactivite
        Animation animation;
        // On every bind the wave_scale animation is cut to 300 ms and started on the itemView
        // field.
        animation = AnimationUtils.loadAnimation(mContext, R.anim.wave_scale);
        animation.setDuration(300);
        itemView.startAnimation(animation);
    }

    @Override
    public int getItemCount() {
        return forumItemList.size();
    }

    /**
     * Returns the post whose delete icon was tapped last, or null before any such tap.
     */
    public Forum getSelectedForum() {
        return selectedForum;
    }

    /**
     * Resolves the folder, and the folder plus name, to canonical paths and accepts only a target
     * that starts with the folder and a separator. With dir "/m/img", "a.jpg" gives "/m/img/a.jpg"
     * and true, while "../a.jpg" gives "/m/a.jpg" and false. A null argument, or a path that
     * cannot be resolved, gives false.
     */
    private static boolean isInsideFolder(String dir, String name) {
        if (dir == null || name == null) {
            return false;
        }
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(dir + File.separator + name).getCanonicalPath();
            // Adding the separator stops a sibling such as "/m/img2/a.jpg" from matching the base
            // "/m/img".
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
