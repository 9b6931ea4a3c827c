package com.evvetor.rpp.seconds.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Base activity giving subclasses permission helpers. Each helper returns true only when the
 * permission is already granted at the time of the call.
 */
public class PermissionActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    /*
     * Vérifie la permission sur le disque
     * * retourne true si les permissions sont OK, sinon on demande ces permissions
     */
    protected boolean requestWriteExterneStoragePermission() {
        // True from API 23 (Marshmallow) on, where runtime permissions exist and the activity's
        // own checkSelfPermission can be used.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Marshmallow+
            int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean permis = permissionCheck == PackageManager.PERMISSION_GRANTED;
            if (permis) {
                return true;
            } else {
                // Demander les permissions
                String[] PERMISSIONS_STORAGE = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // Demande auprès de l'utilisateur
                this.requestPermissions(PERMISSIONS_STORAGE, 0);
            }

        } else {
            // Pre-Marshmallow
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean permis = permissionCheck == PackageManager.PERMISSION_GRANTED;
            if (permis) {
                return true;
            } else {
                // Demander les permissions
                String[] PERMISSIONS_STORAGE = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // On the older branch, no request is made when a rationale should be shown, so the
                // method just returns false.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Aucune nouvelle demande dans ce cas
                } else {
                    // Demande auprès de l'utilisateur
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 0);
                }
            }

        }
        // Still false right after a request, because the user's answer arrives asynchronously and
        // callers must check again later. Both helpers use request code 0, so a result handler
        // cannot tell them apart by code.
        return false;
    }

    /*
     * Vérifie la permission de la caméra
     * * retourne true si la permission est OK, sinon on demande cette permission
     */
    protected boolean requestCameraPermission() {
        // Same version split as the storage helper, but here the older branch always requests,
        // with no rationale check.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Marshmallow+
            int permissionCheck = checkSelfPermission(Manifest.permission.CAMERA);
            boolean permis = permissionCheck == PackageManager.PERMISSION_GRANTED;
            if (permis) {
                return true;
            } else {
                // Demander les permissions
                String[] PERMISSIONS = {
                        Manifest.permission.CAMERA
                };
                // Demande auprès de l'utilisateur
                this.requestPermissions(PERMISSIONS, 0);
            }
        } else {
            // Pre-Marshmallow
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            boolean permis = permissionCheck == PackageManager.PERMISSION_GRANTED;
            if (permis) {
                return true;
            } else {
                // Demander les permissions
                String[] PERMISSIONS_STORAGE = {
                        Manifest.permission.CAMERA
                };
                // Demande auprès de l'utilisateur
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 0);
            }

        }
        return false;
    }
}
