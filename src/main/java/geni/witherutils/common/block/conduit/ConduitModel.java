/*
 * Holds a client-only conduit model of twelve boxes: an arm and an end plate for each of the six
 * directions. `createBodyLayer` defines the geometry and texture layout. The constructor picks
 * each part out of the baked root by the same names, and `render` draws the chosen parts into one
 * textured buffer.
 */
package geni.witherutils.common.block.conduit;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ConduitModel extends AbstractModel<ConduitBlockEntity, ConduitRenderer> {
	/**
	 * One arm and one plate per face; each field is filled once by the constructor and is never
	 * null afterwards.
	 */
	public ModelPart north;
	public ModelPart northPlate;
	public ModelPart south;
	public ModelPart southPlate;
	public ModelPart west;
	public ModelPart westPlate;
	public ModelPart east;
	public ModelPart eastPlate;
	public ModelPart down;
	public ModelPart upPlate;
	public ModelPart up;
	public ModelPart downPlate;

	/**
	 * The string keys must match the names given in `createBodyLayer` exactly, since each part is
	 * found by name and not by order.
	 */
	public ConduitModel(ModelPart part) {
		super(RenderType::m_110446_);
		this.north = part.m_171324_("north");
		this.northPlate = part.m_171324_("northPlate");
		this.south = part.m_171324_("south");
		this.southPlate = part.m_171324_("southPlate");
		this.west = part.m_171324_("west");
		this.westPlate = part.m_171324_("westPlate");
		this.east = part.m_171324_("east");
		this.eastPlate = part.m_171324_("eastPlate");
		this.down = part.m_171324_("down");
		this.upPlate = part.m_171324_("upPlate");
		this.up = part.m_171324_("up");
		this.downPlate = part.m_171324_("downPlate");
	}

	/**
	 * Every part shares the pose offset (0, 14, 0), so all boxes are placed around one pivot. Arms
	 * are 3x3x6 boxes running from 1.75 to 7.75 units out from the pivot along their axis. Plates
	 * are 5x5x1 boxes at the arm ends.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// North worked through: the arm spans z from -7.75 to -1.75 (origin -7.75 plus size 6).
		// Its plate spans -8.2 to -7.2, so the plate overlaps the arm by 0.55 and sticks out 0.45
		// past its end.
		partdefinition.m_171599_("north", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171480_()
				.m_171488_(-1.5F, -1.5F, -7.75F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 14.0F, 0.0F));
		// Opposite plates reuse one texture region: north and south use (0, 20), west and east use
		// (13, 20), up and down use (26, 20).
		partdefinition.m_171599_("northPlate", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171480_()
				.m_171488_(-2.5F, -2.5F, -8.2F, 5.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 14.0F, 0.0F));
		// The south arm mirrors north: z from 1.75 to 7.75, with its plate at 7.2 to 8.2.
		partdefinition.m_171599_("south", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171480_()
				.m_171488_(-1.5F, -1.5F, 1.75F, 3.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 14.0F, 0.0F));
		partdefinition.m_171599_("southPlate", CubeListBuilder.m_171558_().m_171514_(0, 20).m_171480_()
				.m_171488_(-2.5F, -2.5F, 7.2F, 5.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 14.0F, 0.0F));
		partdefinition.m_171599_("west", CubeListBuilder.m_171558_().m_171514_(19, 0).m_171480_()
				.m_171488_(-7.75F, -1.5F, -1.5F, 6.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 14.0F, 0.0F));
		partdefinition.m_171599_("westPlate", CubeListBuilder.m_171558_().m_171514_(13, 20).m_171480_()
				.m_171488_(-8.2F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 14.0F, 0.0F));
		partdefinition.m_171599_("east", CubeListBuilder.m_171558_().m_171514_(19, 7).m_171480_()
				.m_171488_(1.75F, -1.5F, -1.5F, 6.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 14.0F, 0.0F));
		partdefinition.m_171599_("eastPlate", CubeListBuilder.m_171558_().m_171514_(13, 20).m_171480_()
				.m_171488_(7.2F, -2.5F, -2.5F, 1.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 14.0F, 0.0F));
		partdefinition.m_171599_("down", CubeListBuilder.m_171558_().m_171514_(38, 0).m_171480_()
				.m_171488_(-1.5F, -7.75F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 14.0F, 0.0F));
		// `upPlate` lies at y 7.2 to 8.2, beyond the end of `up` (1.75 to 7.75). `downPlate` lies
		// at -8.2 to -7.2, beyond `down`.
		partdefinition.m_171599_("upPlate", CubeListBuilder.m_171558_().m_171514_(26, 20).m_171480_()
				.m_171488_(-2.5F, 7.2F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 14.0F, 0.0F));
		partdefinition.m_171599_("up", CubeListBuilder.m_171558_().m_171514_(38, 10).m_171480_()
				.m_171488_(-1.5F, 1.75F, -1.5F, 3.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 14.0F, 0.0F));
		partdefinition.m_171599_("downPlate", CubeListBuilder.m_171558_().m_171514_(26, 20).m_171480_()
				.m_171488_(-2.5F, -8.2F, -2.5F, 5.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false),
				PartPose.m_171419_(0.0F, 14.0F, 0.0F));
		// The texture offsets above are laid out within this 64 by 32 sheet.
		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	/**
	 * Both parts are drawn through the same vertex consumer, so they share one render type, light
	 * and overlay value.
	 */
	@Override
	public void render(ConduitBlockEntity te, ConduitRenderer renderer, PoseStack matrix, MultiBufferSource rtb, int light, int ov) {
		// A new location for the conduit texture is built on every call, and the buffer is taken
		// from the render type made for it.
		VertexConsumer buffer = rtb.m_6299_(m_103119_(new ResourceLocation("witherutils", "textures/model/conduit/conduit.png")));

		down.m_104301_(matrix, buffer, light, ov);
		downPlate.m_104301_(matrix, buffer, light, ov);
	}


}
