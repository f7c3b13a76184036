/*
 * Holds the encoded key and turns such a Base64 text into an RSA public key.
 */
package billingsupport;

import android.util.Base64;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/** The key that purchase signatures are checked against. */
public final class PurchaseSecurity {
    public static final String base64PublicKey =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmxnkFd7vPTBAJGiTms9pJblHYkrxQfxo/jQ7jVCP"
            + "O/0zIHKPfuZWr9M+X5P+P5BPz8Hyra1ZwEQ7ZYzR3dZ5Ya0MME1MF5fL3CSGMXkiFgwdJ+bVkm3JHaQZtJOG"
            + "ffaghcZZrPJ/k5abuwOT9RzUG7D3ibSqQ8meof9Sga8XnNX5Q1M7kulNySDSaLVhqx7XDtJTvKPpxL6VgIdu"
            + "MjZa9AjB0LPQk299cNTq7pAsJwHhsuHYLsIQ/hIqUQO9yi8iEjTUP+Zihm/3LtSe6keam2Do9/p28v6UdQU5"
            + "bihqZuyistW6y3o1Hx0kFVD+AZSKuYUhHNimHBdqbm8kUrwUzwIDAQAB";

    /**
     * Decodes the Base64 text and reads it as an X.509 RSA key spec. A missing RSA algorithm
     * becomes a RuntimeException. Malformed Base64, which makes Base64.decode throw
     * IllegalArgumentException, or a spec the key factory rejects, becomes an IOException carrying
     * the cause's text.
     */
    public static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            throw new IOException("Invalid key specification: " + e);
        }
    }
}
