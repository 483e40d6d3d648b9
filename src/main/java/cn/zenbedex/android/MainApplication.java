package cn.zenbedex.android;

import android.app.Application;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Sm4Cipher asks the "BC" provider for SM4, which only the full BouncyCastle has.
        Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
        Security.addProvider(new BouncyCastleProvider());
    }
}
