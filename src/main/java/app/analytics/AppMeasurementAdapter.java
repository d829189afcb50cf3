/*
 * Adapts a zzbr object to the zzho interface. Each interface call goes to one delegate method with
 * its arguments unchanged, and the delegate's result comes back as is. The two sides use different
 * method names, so the pairing in each body is the whole of the logic: zza goes to zzh, zzg to
 * zzz, zzq to zzE, and so on. That pairing must be kept exact when either side changes. Nothing
 * else is held, checked, cached or reordered here.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzbr;
import com.google.android.gms.measurement.internal.zzgl;
import com.google.android.gms.measurement.internal.zzgm;
import com.google.android.gms.measurement.internal.zzho;

import java.util.List;
import java.util.Map;

/**
 * 이 클래스는 zzho 인터페이스의 구현체로,
 * zzbr 타입의 객체를 감싸서 모든 호출을 그 객체에 위임합니다.
 * */
public final class AppMeasurementAdapter implements zzho {
    /**
     * Set once in the constructor and never checked for null here, so a null delegate fails only
     * on the first forwarded call.
     */
    public final zzbr delegate;

    public AppMeasurementAdapter(zzbr delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle) {
        delegate.zzh(str, str2, bundle);
    }

    /**
     * Same shape as zza with an extra long argument, but it goes to zzi rather than zzh.
     */
    @Override
    public final void zzb(String str, String str2, Bundle bundle, long j) {
        delegate.zzi(str, str2, bundle, j);
    }

    @Override
    public final void zzd(zzgl zzglVar) {
        delegate.zzd(zzglVar);
    }

    @Override
    public final String zzg() {
        return delegate.zzz();
    }

    @Override
    public final String zzh() {
        return delegate.zzA();
    }

    @Override
    public final String zzi() {
        return delegate.zzx();
    }

    @Override
    public final String zzj() {
        return delegate.zzw();
    }

    @Override
    public final long zzk() {
        return delegate.zzy();
    }

    @Override
    public final void zzl(String str) {
        delegate.zzu(str);
    }

    @Override
    public final void zzm(String str) {
        delegate.zzv(str);
    }

    @Override
    public final void zzn(Bundle bundle) {
        delegate.zzk(bundle);
    }

    @Override
    public final void zzo(String str, String str2, Bundle bundle) {
        delegate.zzl(str, str2, bundle);
    }

    @Override
    public final void zze(zzgm zzgmVar) {
        delegate.zze(zzgmVar);
    }

    @Override
    public final void zzf(zzgm zzgmVar) {
        delegate.zzf(zzgmVar);
    }

    @Override
    public final int zzq(String str) {
       return delegate.zzE(str);
    }

    @Override
    public final Object zzr(int i) {
        return delegate.zzH(i);
    }

    @Override
    public final List<Bundle> zzp(String str, String str2) {
        return delegate.zzm(str, str2);
    }

    @Override
    public final Map<String, Object> zzc(String str, String str2, boolean z) {
       return delegate.zzB(str, str2, z);
    }
}
