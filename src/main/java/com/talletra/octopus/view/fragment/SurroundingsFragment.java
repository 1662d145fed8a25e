package com.talletra.octopus.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talletra.octopus.R;
import com.talletra.octopus.adapter.SurroundingsInfoRecycleAdapter;
import com.talletra.octopus.model.HousesDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a house's surrounding info entries, one row per item.
 */
public class SurroundingsFragment extends Fragment {
    public List<HousesDetail.SurroundingInfo> surroundings;
    public View rootView;

    /**
     * Used by the framework when it restores the fragment; onCreate then takes the list back from
     * the arguments.
     */
    public SurroundingsFragment() {
    }

    /**
     * The list is passed through the constructor and kept in the arguments as well, so that a
     * fragment restored by the framework shows the same entries.
     */
    public SurroundingsFragment(List<HousesDetail.SurroundingInfo> surroundings) {
        this.surroundings = surroundings;
        Bundle arguments = new Bundle();
        arguments.putSerializable("surroundings", new ArrayList<>(surroundings));
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (surroundings == null) {
            surroundings = (List<HousesDetail.SurroundingInfo>) getArguments().getSerializable("surroundings");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_surroundings, container, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view_surround);
        recyclerView.setLayoutManager(layoutManager);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.recycler_line);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // This swaps the default divider for the app's recycler_line drawable, drawn between
        // vertical rows.
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter holds the list that was given to the constructor (or its restored copy).
        recyclerView.setAdapter(new SurroundingsInfoRecycleAdapter(R.layout.item_types_layout, surroundings));

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
