/*
 * Shows the past exams of one subject, received as a Parcelable intent extra, and lets the user
 * download, read, update or delete each exam's content. The list comes from the local database,
 * filtered by subject and by the level prefix from AppConstant, and each search keystroke queries
 * it again. Each time the screen starts while online, chargerExamenAnterieur posts to the server,
 * saves the returned exams for the current level and reloads the list. Between onResume and
 * onPause a receiver listens for ACTION_RESP broadcasts and flags the matching row as downloaded
 * by setting its version to 1.
 */
package com.evvetor.rpp.seconds.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.request.StringRequest;
import com.evvetor.rpp.savoirlib.dao.ExamenAnterieurDao;
import com.evvetor.rpp.savoirlib.model.ExamenAnterieur;
import com.evvetor.rpp.savoirlib.model.Matiere;
import com.evvetor.rpp.savoirlib.model.Pays;
import com.evvetor.rpp.savoirlib.util.AppConstant;
import com.evvetor.rpp.savoirlib.util.LibUtil;
import com.evvetor.rpp.savoirlib.util.db.DbHelper;
import com.evvetor.rpp.seconds.R;
import com.evvetor.rpp.seconds.adapter.ExamenAnterieurAdapter;
import com.evvetor.rpp.seconds.service.ExamenAnterieurService;
import com.evvetor.rpp.seconds.util.AppController;
import com.evvetor.rpp.seconds.util.Utilitaire;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamenAnterieurActivity extends SavoirPlusActivity {

	/**
	 * Kept so that chargerExamenAnterieur can pass the activity to AppConstant.getInstant.
	 */
	private AppCompatActivity context = null;
	/**
	 * Action of the broadcasts that ExamenAnterieurServiceReceiver accepts; onResume builds its
	 * IntentFilter from this value.
	 */
	public static String ACTION_RESP = "com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.ExamenAnterieurService";
	private ImageView btnDownload;
	private SearchView searchView;

	ProgressBar progressBar;
	Matiere selectedMatiere;
	ExamenAnterieurAdapter examenAnterieurAdapter;
	/**
	 * The adapter holds this same list object, so every reload clears and refills it in place
	 * instead of assigning a new list.
	 */
	private ArrayList<ExamenAnterieur> examenAnterieurs = new ArrayList<>();
	private ExamenAnterieurServiceReceiver examenAnterieurServiceReceiver;
	/**
	 * Table prefix from AppConstant, used as the level filter in every DAO query on this screen.
	 */
	String appNiveau;

	@Override
	protected void initChildComponent() {
		setContentView(R.layout.activity_examen_anterieur);

		backKeyActivity = new MatiereActivity();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//initialisation appcontext
		ExamenAnterieurService.appContext = this;
		context = this;

		// AppConstant is initialised with this activity first, because getPrefixeTableName is read
		// on the next line.
		new AppConstant().getInstant(ExamenAnterieurActivity.this);

		appNiveau = AppConstant.getPrefixeTableName();
		btnDownload = findViewById(R.id.btn_download);
		progressBar = findViewById(R.id.progressbar);
		searchView = findViewById(R.id.searchView);

		// For feature id 7 the bulk download button is hidden; INVISIBLE keeps its space in the
		// layout.
		if (Utilitaire.ID_FONCTIONNALITE == 7) {
			btnDownload.setVisibility(View.INVISIBLE);
		}
		// Bulk sync needs a selected subject and a connection; when both hold, it asks for
		// confirmation first.
		btnDownload.setOnClickListener(view -> {
			if (selectedMatiere == null) {
				return;
			}
			if (Utilitaire.isOnline(this)) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setTitle("Confirmer ?");
				dialog.setMessage("Voulez-vous vraiment  synchroniser tous les examens antérieurs ? "
						+ "Une fois lancé, Vous pourrez quitter cette interface mais restez connecter à INTERNET jusqu'à la fin de la synchronisation ");

				dialog.setPositiveButton("Oui", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						progressBar.setVisibility(View.VISIBLE);
						// Uses a null filter, so every exam of the subject is queued whatever the
						// search text, and then one telecharger call starts the download.
						List<ExamenAnterieur> all =
								dbHelper.getExamenAnterieurDao().findByMatiere(DbHelper.myDataBase, selectedMatiere.getId(),
										appNiveau, null);
						for (ExamenAnterieur epreuve : all) {
							examenAnterieurAdapter.preparedTelechargement(epreuve);
						}
						examenAnterieurAdapter.telecharger();
					}
				});

				dialog.setNegativeButton("Non", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {

					}
				});

				dialog.show();
			} else {
				Toasty.warning(ExamenAnterieurActivity.this,
						"Impossible de faire la synchronisation. Veuillez vérifier votre connexion Internet et ressayer. ",
						Toast.LENGTH_LONG).show();
			}
		});

		examenAnterieurServiceReceiver = new ExamenAnterieurServiceReceiver();

		selectedMatiere =
				getIntent().getParcelableExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere");
		if (selectedMatiere != null) {
			viewTitle = Utilitaire.FONCTIONNALITE_LIB_COURT + "-" + selectedMatiere.getLibelle();
		} else {
			viewTitle = R.string.app_name + "-" + Utilitaire.FONCTIONNALITE_LIB_COURT;
		}

		// Without a subject the list stays empty, and the adapter is built on it anyway.
		if (selectedMatiere != null && (examenAnterieurs == null || examenAnterieurs.isEmpty())) {
			dbHelper.openDb();
			ExamenAnterieurDao epreuveDao = dbHelper.getExamenAnterieurDao();
			examenAnterieurs = epreuveDao
					.findByMatiere(DbHelper.myDataBase, selectedMatiere.getId(), appNiveau, null);
		}
		TextView appNiveauText = findViewById(R.id.app_niveau);

		new AppConstant();
		appNiveauText.setText(Utilitaire.getSubTitle(AppConstant.getPrefixeTableName()));
		examenAnterieurAdapter = new ExamenAnterieurAdapter(this, examenAnterieurs);
		recyclerView.setAdapter(examenAnterieurAdapter);
		// A long press builds the context menu from the adapter's selected exam, so the adapter
		// must have set a selection first.
		registerForContextMenu(recyclerView);

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String s) {
				return true;
			}

			@Override
			public boolean onQueryTextChange(String s) {
				if (selectedMatiere == null) {
					return true;
				}
				// The refill happens in place so the adapter sees the filtered rows after
				// notifyDataSetChanged.
				examenAnterieurs.clear();
				examenAnterieurs.addAll(dbHelper.getExamenAnterieurDao().findByMatiere(DbHelper.myDataBase, selectedMatiere.getId(),
						appNiveau, s));

				examenAnterieurAdapter.notifyDataSetChanged();
				recyclerView.setAdapter(examenAnterieurAdapter);

				return true;
			}
		});


	}


	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Actions possibles");

		// Content is looked up under the solution file name, e.g. "bac2019.html" becomes
		// "bac2019_s.html". If it is absent, the menu offers Synchroniser (1); if present, Mettre
		// à jour (3). Quitter (5) has no branch in onContextItemSelected and just closes the menu.
		String s = examenAnterieurAdapter.getSelectedExamenAnterieur().getRefFichier().replace(".html", "_s.html");
		if (!dbHelper.getContenuExamenAnterieurDao().existe(DbHelper.myDataBase, appNiveau, s)) {
			menu.add(0, 1, 0, "Synchroniser ");
			menu.add(0, 2, 0, "Lire  ");
			menu.add(0, 4, 0, "Supprimer ");
		} else {
			menu.add(0, 2, 0, "Lire  ");
			menu.add(0, 3, 0, "Mettre à jour ");
			menu.add(0, 4, 0, "Supprimer ");

		}
		menu.add(0, 5, 0, "Quitter  ");
	}


	@Override
	protected void onStart() {

		super.onStart();
		// Refreshes from the server each time the screen becomes visible, but only when online.
		if (Utilitaire.isOnline(ExamenAnterieurActivity.this)) {
			chargerExamenAnterieur();
		}
	}


	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == 1) {
			// Starts whatever download the adapter has pending; nothing is prepared here.
			examenAnterieurAdapter.telecharger();
		}

		if (item.getItemId() == 2) {
			// A null message means the exam with this order number may be opened; otherwise the
			// message is shown with an offer to see the prices.
			String msg =
					Utilitaire.messageForAbonnement(this, examenAnterieurAdapter.getSelectedExamenAnterieur().getNumOdre());
			if (msg == null) {
				Intent intent = new Intent(ExamenAnterieurActivity.this, EpreuveCorrigeActivity.class);
				intent.putExtra("selectedExamenAnterieur",
						examenAnterieurAdapter.getSelectedExamenAnterieur().getRefFichier());
				intent.putExtra("com.evvetor.rpp.second_s.com.kek.rpp.savoirlib.util.model.Matiere", selectedMatiere);
				startActivity(intent);
				// This screen is closed once the reader has been started.
				finish();
			} else {
				AlertDialog.Builder dialog = new AlertDialog.Builder(ExamenAnterieurActivity.this);
				dialog.setTitle("Info abonnement !!!");
				dialog.setMessage(msg + "\n\n\nCONSULTER LES PRIX ? ");

				dialog.setPositiveButton("OUI", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent(ExamenAnterieurActivity.this, AbonnementActivity.class);
						startActivity(intent);
					}
				});

				dialog.setNegativeButton("Non", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {

					}
				});

				dialog.show();
			}
		}
		if (item.getItemId() == 3) {
			// An update needs a connection: the stored content is deleted and downloaded again,
			// and the row is reset to version 0 until the receiver marks it 1.
			if (Utilitaire.isOnline(this)) {
				dbHelper.getContenuExamenAnterieurDao().supprimer(DbHelper.myDataBase,
						examenAnterieurAdapter.getSelectedExamenAnterieur().getRefFichier());
				examenAnterieurAdapter.telecharger();

				notifyDataSetChanged(examenAnterieurAdapter.getSelectedExamenAnterieur().getRefFichier(), true);
			} else {
				Toasty.warning(ExamenAnterieurActivity.this, "Verifiez votre connexion internet.").show();
			}
		}
		if (item.getItemId() == 4) {
			// Deletion also works offline: it removes the content and sets the stored version to
			// 0, then the in-memory row is reset too.
			dbHelper.getContenuExamenAnterieurDao().supprimer(DbHelper.myDataBase,
					examenAnterieurAdapter.getSelectedExamenAnterieur().getRefFichier());
			dbHelper.getExamenAnterieurDao().changerVersion(DbHelper.myDataBase,
					examenAnterieurAdapter.getSelectedExamenAnterieur().getRefFichier(), 0);

			notifyDataSetChanged(examenAnterieurAdapter.getSelectedExamenAnterieur().getRefFichier(), true);
			Toasty.success(ExamenAnterieurActivity.this, "Suppression effectuée avec succès.").show();
		}
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		//Register BroadcastReceiver
		//to receive event from our service
		IntentFilter intentFilter = new IntentFilter(ACTION_RESP);
		intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
		// On API 33 and above the receiver is registered as not exported, so only broadcasts from
		// inside the app reach it; onPause unregisters it, so each resume registers it once.
		if (Build.VERSION.SDK_INT >= 33) registerReceiver(examenAnterieurServiceReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED); else registerReceiver(examenAnterieurServiceReceiver, intentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		//Unregister BroadcastReceiver
		unregisterReceiver(examenAnterieurServiceReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

	//Class to Receive Broadcast Event
	// on from Intent Service
	public class ExamenAnterieurServiceReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The broadcast must carry extras with a "refexamen" string.
			String refFichier = intent.getExtras().getString("refexamen");
			//refication ui
			notifyDataSetChanged(refFichier, false);
		}
	}

	/**
	 * Rebuilds the list from a shallow clone, keeping the same exam objects. Both names are
	 * reduced to a base name: ref "bac2019_c.html" gives "bac2019", and row "bac2019.html" gives
	 * "bac2019". On a match the row's version becomes 1, or 0 when reset is true.
	 */
	private void notifyDataSetChanged(String refFichier, boolean reset) {
		ArrayList<ExamenAnterieur> examenAnterieurs1 = (ArrayList<ExamenAnterieur>) examenAnterieurs.clone();
		examenAnterieurs.clear();

		for (ExamenAnterieur anterieur : examenAnterieurs1) {
			examenAnterieurs.add(anterieur);
			if (refFichier == null || anterieur.getRefFichier() == null) {
				continue;
			}
			String s1 = refFichier.replaceAll("_c.html", "").replaceAll("_s.html", "").
					replaceAll(".html", "");
			String s2 = anterieur.getRefFichier().replaceAll(".html", "");
			if (s1.equals(s2)) {
				anterieur.setVersion(1);
				if (reset) {
					anterieur.setVersion(0);
				}
				examenAnterieurAdapter.notifyDataSetChanged();

			}
		}
	}

	/**
	 * Reloads the full list from the database with no search filter; selectedMatiere must be
	 * non-null here.
	 */
	private void notifyDataSetChanged() {
		List<ExamenAnterieur> all =
				dbHelper.getExamenAnterieurDao().findByMatiere(DbHelper.myDataBase, selectedMatiere.getId(),
						appNiveau, null);
		examenAnterieurs.clear();
		examenAnterieurs.addAll(all);
		examenAnterieurAdapter.notifyDataSetChanged();

	}

	public void chargerExamenAnterieur() {
		// Chargement des examens antérieurs

		new AppConstant().getInstant(this.context);

		final String appNiveau = AppConstant.getPrefixeTableName();

		// A separate DbHelper is opened here, but queries still go through the static
		// DbHelper.myDataBase.
		DbHelper dbHelper = new DbHelper(this);
		dbHelper.openDb();

		if (DbHelper.myDataBase != null) {

			final ExamenAnterieurDao examenAnterieurDao = dbHelper.getExamenAnterieurDao();

			// POSTs app_niveau to the base URL plus "index.php?exam_ante", and the response is
			// handled on Volley's callback.
			StringRequest examenAnterieursReq = new StringRequest(Request.Method.POST,
					LibUtil.getInternetBaseUrl() + "index.php?exam_ante",
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							try {
								// Responses of 10 characters or fewer, a literal "null" body, or
								// erreur set to true are ignored.
								if (response != null && response.length() > 10) {
									String utf8String = new String(response.getBytes(), "UTF-8");
									if (!utf8String.trim().equalsIgnoreCase("null")
											&& !new JSONObject(utf8String).getBoolean("erreur")) {
										JSONObject jsonObject = new JSONObject(response);
										JSONArray jsonArray = jsonObject.optJSONArray("exam_ant");

										// An array whose first element is the string "null" means
										// the server has no exams.
										if (jsonArray.toString() != null && !jsonArray.getString(0).equals("null")) {
											for (int i = 0; i < jsonArray.length(); i++) {
												JSONObject jsonObject1 = jsonArray.getJSONObject(i);
												ExamenAnterieur examen = new ExamenAnterieur();
												// The subject is looked up by id_matiere_mobile;
												// rows whose subject is not stored locally are
												// skipped.
												examen.setMatiere(
														dbHelper.getMatiereDao().findByPk(DbHelper.myDataBase,
																jsonObject1.getInt("id_matiere_mobile")));
												examen.setVersion(0);

												if (examen.getMatiere() != null) {
													examen.setRefFichier(jsonObject1.getString("ref"));
													examen.setAnnee(jsonObject1.getString("annee"));
													examen.setPays(Pays.findByPK(jsonObject1.getString("pays")));
													examen.setLibelle(jsonObject1.getString("libelle"));
													examen.setAppNiveau(jsonObject1.getString("niveau"));

													// Only rows whose niveau equals the current prefix
													// are saved, but the list is reloaded after every
													// row that has a known subject.
													if (examen.getAppNiveau() != null
															&& examen.getAppNiveau().equals(appNiveau)) {
														examenAnterieurDao.saveSingleIntoDb(DbHelper.myDataBase, examen);
													}
													notifyDataSetChanged();
												}
											}
										}
									}
								}
							} catch (Exception e) {
								// Any parse or database error stops the loop; rows already saved
								// remain.
								e.printStackTrace();
							}
						}
					}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					error.printStackTrace();
					Log.e("onErrorResponse", "onErrorResponse=" + error.getMessage());
				}
			}) {
				@Override
				protected Map<String, String> getParams() {
					Map<String, String> params = new HashMap<>();
					params.put("app_niveau", appNiveau);
					return params;
				}
			};
			// The request is queued under the tag "req_fetch_exam_ant", and only when the
			// AppController instance exists.
			if (AppController.getInstance() != null) {
				AppController.getInstance().addToRequestQueue(examenAnterieursReq, "req_fetch_exam_ant");
			}
		}
	}


}
