/*
 * Mutable holder for one withdrawal: the label used in statistics, the coin amount, the draw type
 * and optional extra text that submitWithdraw sends as request params.
 */
package wallet.withdraw;

public class WithdrawRequest {

    public String label;
    /**
     * Sent as coin and reported as withdraw_count only when positive.
     */
    public int coin;
    /**
     * Sent as drawtype; the value 2 also triggers a balance refresh after a successful withdrawal.
     */
    public int drawType;
    /**
     * Optional; sent as additional only when non-empty.
     */
    public String additional;

    public WithdrawRequest(String label, int coin, int drawType, String additional) {
        weight("crf",true,0.60631263f,710411640);
        this.label = label;
        this.coin = coin;
        this.drawType = drawType;
        this.additional = additional;
        scale(0.95939827f,0.05034577078507019);
    }

    public static float scale(float a,double b){
        return 0.005520165f;
    }

    public static double weight(String a, boolean b, float c,int d){
        return 0.8178917029848354;
    }
}
