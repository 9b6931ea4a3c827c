package com.alvelio.bk;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Both directions build the cipher from ALGORITHME, so data is readable only with the same value
 * it was encrypted under. The key must be 16, 24 or 32 bytes long, or init throws
 * InvalidKeyException.
 */
public class Crypter {
    
    private byte[] key;
    private final String ALGORITHME = "AES";
    
    public Crypter(byte[] key) {
        this.key = key;
    }
    
    /**
     *
     * Fonction permettant de crypter une chaine de caractères<br>
     * en utilisant l'algorithme AES.<br>
     *
     * */
    public byte[] crypter(byte[] chaineAcrypter) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ALGORITHME);
        Cipher cipher = Cipher.getInstance(ALGORITHME);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        byte[] resultat = cipher.doFinal(chaineAcrypter);
        return resultat;
    }
    
    
    /**
     *
     * Fonction permettant de décrypter la chaine passée<br>
     * en paramètre en utilisant l'algorithme AES.<br>
     *
     */
    public String decrypter(byte[] chaineAdecrypter) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ALGORITHME);
        Cipher cipher = Cipher.getInstance(ALGORITHME);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        byte[] resultat = cipher.doFinal(chaineAdecrypter);
        // The bytes are decoded with the platform default charset, so text encoded with another
        // charset may come back altered.
        return new String(resultat);
    }

}
