// Stand-in for the Crisp chat SDK's CrispFragment: shows the SDK's layout crisp_view (its WebView stays blank, as
// there is no Crisp chat server here).
package im.crisp.sdk.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import im.crisp.sdk.R;

public class CrispFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.crisp_view, container, false);
    }
}
