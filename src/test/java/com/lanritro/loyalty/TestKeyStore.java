/*
 * Registers a JCA provider named AndroidKeyStore, so that code asking for that key store or for
 * its AES key generator gets working objects on the JVM. Generator makes ordinary AES keys and
 * files each one in KEYS under the alias from its KeyGenParameterSpec; Store answers lookups from
 * that same map. install must run before the first such lookup.
 */
package com.lanritro.loyalty;

import android.security.keystore.KeyGenParameterSpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The device's "AndroidKeyStore" for tests (the JVM has none): AES keys generated under an alias
 * and kept in memory; AES/CBC/PKCS7Padding comes from Bouncy Castle.
 */
public final class TestKeyStore extends Provider {
  /**
   * Static, so it is shared by every Generator and Store and lasts for the whole test process;
   * entries leave only through engineDeleteEntry.
   */
  static final Map<String, SecretKey> KEYS = new HashMap<>();

  private TestKeyStore() {
    super("AndroidKeyStore", "1.0", "test key store");
    // The JCA creates these classes by name through their public no-argument constructors.
    put("KeyStore.AndroidKeyStore", Store.class.getName());
    put("KeyGenerator.AES", Generator.class.getName());
  }

  /**
   * Checks by provider name, so repeated calls add each provider at most once; addProvider ranks
   * them last, so only lookups that name AndroidKeyStore reach this one.
   */
  public static void install() {
    if (Security.getProvider("AndroidKeyStore") == null) {
      Security.addProvider(new TestKeyStore());
    }
    if (Security.getProvider("BC") == null) {
      Security.addProvider(new BouncyCastleProvider());
    }
  }

  public static final class Generator extends KeyGeneratorSpi {
    private String alias;

    @Override protected void engineInit(SecureRandom random) { }

    @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
      // If a key is generated after an init without a spec, alias stays null and the key is filed
      // under null.
      alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
    }

    @Override protected void engineInit(int keysize, SecureRandom random) { }

    @Override protected SecretKey engineGenerateKey() {
      try {
        SecretKey key = KeyGenerator.getInstance("AES", "SunJCE").generateKey();
        KEYS.put(alias, key);
        return key;
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
  }

  public static final class Store extends KeyStoreSpi {
    @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter p) {
      // Null for an unknown alias.
      return KEYS.containsKey(alias) ? new KeyStore.SecretKeyEntry(KEYS.get(alias)) : null;
    }

    @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
    @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
    @Override public Certificate engineGetCertificate(String alias) { return null; }
    @Override public Date engineGetCreationDate(String alias) { return null; }
    /**
     * Keys enter only through Generator; these setters store nothing.
     */
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
    @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
    @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
    @Override public int engineSize() { return KEYS.size(); }
    @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    @Override public void engineStore(OutputStream stream, char[] password) { }
    /**
     * A no-op, so KeyStore.load(null) succeeds; a KeyStore needs a load before any other call.
     */
    @Override public void engineLoad(InputStream stream, char[] password) { }
  }
}
