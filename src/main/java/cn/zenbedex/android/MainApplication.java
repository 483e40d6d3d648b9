package cn.zenbedex.android;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import app.core.SdkInitHelper;
import app.loader.impl.StatisticsLoaderImpl;
import host.app.base.AppHolder;
import vch.qqf.common.QfqStatistics;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.context = this;
        lib.floating.core.AppHolder.application = this;
        MMKV.initialize(this);
        // Sm4Cipher asks the "BC" provider for SM4, which only the full BouncyCastle has.
        Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
        Security.addProvider(new BouncyCastleProvider());
        QfqStatistics.statisticsLoader = new StatisticsLoaderImpl();
        SdkInitHelper.initSdk(this);
    }
}
